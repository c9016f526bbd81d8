/*
 * Holds one LiveData stream that BaseActivity observes; postValue may be called from any thread,
 * while setValue must run on the main thread.
 */
package com.valvatec.common.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel<M> extends ViewModel {
    protected MutableLiveData<M> mMutableLiveData = new MutableLiveData<M>();

    public MutableLiveData<M> getMutableLiveData() {
        return mMutableLiveData;
    }

    public void postValue(M value) {
        mMutableLiveData.postValue(value);
    }

    public void setValue(M value) {
        mMutableLiveData.setValue(value);
    }
}
