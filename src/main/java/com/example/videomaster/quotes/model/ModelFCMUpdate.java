/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.example.videomaster.quotes.model;

public class ModelFCMUpdate
{
}
