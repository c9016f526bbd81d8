/*
 * Empty model that fills the About screen's model type parameter.
 */
package com.valvatec.main.ui.about;

public class AboutModel {
}
