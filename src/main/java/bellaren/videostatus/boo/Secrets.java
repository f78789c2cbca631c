/*
 * Loads a native library when the class initializes, then exposes four native methods, each
 * mapping a string to a string, plus a companion instance held in a static field.
 */
package bellaren.videostatus.boo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Secrets {
    static {
        // If the library cannot be loaded, UnsatisfiedLinkError is thrown and the class fails to
        // initialize.
        System.loadLibrary("secrets");
    }

    public static final Companion Companion = new Companion(null);

    // Implemented in the native "secrets" library
    public final native String getbaseUrl(String str);

    public final native String getbearer(String str);

    public final native String getquoteBaseUrl(String str);

    public final native String getzip(String str);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; the static field passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
