/*
 * View model for the About screen; it adds nothing to BaseViewModel.
 */
package com.valvatec.main.ui.about;

import com.valvatec.common.base.BaseViewModel;

public class AboutVM extends BaseViewModel<AboutModel> {
}
