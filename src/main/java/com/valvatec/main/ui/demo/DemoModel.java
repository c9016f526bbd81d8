/*
 * Mutable state for the demo screen: image visibility (on by default), the button text and the
 * landscape flag.
 */
package com.valvatec.main.ui.demo;

public class DemoModel {
    private boolean isShowImg = true;
    private String mTestStr;
    private boolean isLandScreen;

    public boolean isShowImg() {
        return isShowImg;
    }

    public void setShowImg(boolean showImg) {
        isShowImg = showImg;
    }

    public String getTestStr() {
        return mTestStr;
    }

    public void setTestStr(String testStr) {
        mTestStr = testStr;
    }

    public boolean isLandScreen() {
        return isLandScreen;
    }

    public void setLandScreen(boolean landScreen) {
        isLandScreen = landScreen;
    }
}
