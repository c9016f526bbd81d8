/*
 * Holds one DemoModel, changes it and posts that same instance after each toggle, and reads and
 * writes search history through searchInfoDao.
 */
package com.valvatec.main.ui.demo;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.StringUtils;
import com.valvatec.common.base.BaseViewModel;
import com.valvatec.db.AppDatabase;
import com.valvatec.db.SearchInfo;

import java.util.List;

public class DemoVM extends BaseViewModel<DemoModel> {
    private DemoModel mDemoModel = new DemoModel();

    public LiveData<List<SearchInfo>> getLiveDataSearchInfo() {
        // The demo's history is kept under "0", as submitClick stores it.
        return AppDatabase.getInstance().searchInfoDao().getLiveDataSearchInfo("0");
    }

    public void submitClick(String keyword) {
        // Null, empty or whitespace-only keywords are ignored.
        if (!StringUtils.isTrimEmpty(keyword)) {
            // An existing entry under "0" only gets its time refreshed, so the keyword is not
            // stored twice.
            SearchInfo info = AppDatabase.getInstance().searchInfoDao().findByName(keyword, "0");
            if (info != null) {
                info.time = System.currentTimeMillis();
                AppDatabase.getInstance().searchInfoDao().updateInfo(info);
            } else {
                AppDatabase.getInstance().searchInfoDao().insertAll(new SearchInfo(keyword, "0"));
            }
        }
    }

    public void onDeleteConfirm() {
        AppDatabase.getInstance().searchInfoDao().clearAll("0");
    }

    public void showOrHideImg() {
        mDemoModel.setShowImg(!mDemoModel.isShowImg());
        // The same mutated instance is posted each time rather than a copy.
        postValue(mDemoModel);
    }

    public void landScreenToggle() {
        mDemoModel.setLandScreen(!mDemoModel.isLandScreen());
        postValue(mDemoModel);
    }

    public void setTestStr(String testStr) {
        mDemoModel.setTestStr(testStr);
        postValue(mDemoModel);
    }
}
