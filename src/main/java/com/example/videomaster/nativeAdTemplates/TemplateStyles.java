/*
 * An empty style type, plus a nested holder that creates one instance and returns it.
 */
package com.example.videomaster.nativeAdTemplates;

public class TemplateStyles {

	public static class StylesHolder {

		private TemplateStyles styles = new TemplateStyles();

		public TemplateStyles getStyles() {
			return styles;
		}
	}
}
