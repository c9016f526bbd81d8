/*
 * Holds the mode flag that the view model publishes and the activity reads to hide its confirm
 * button.
 */
package com.valvatec.main.ui.search;

public class SearchModel {
    public boolean isDeviceOnly;
}
