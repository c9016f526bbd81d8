/*
 * Base screen that inflates a ViewBinding, optionally subscribes to EventBus, and creates a
 * ViewModel chosen from its own generic arguments, whose LiveData feeds onViewModelChanged.
 * onCreate fixes the order: beforeViewBinding and inflateViewBinding run first, window flags and
 * EventBus come before setContentView, and initData and initListener run last, once mViewBinding
 * and mViewModel both exist.
 */
package com.valvatec.common.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * M is the LiveData payload, V the binding and VM the ViewModel; initViewModel finds VM by its
 * position, so this order matters.
 */
public abstract class BaseActivity<M, V extends ViewBinding, VM extends BaseViewModel> extends AppCompatActivity {
    public V mViewBinding;
    public VM mViewModel;

    /**
     * 在 ViewBinding 之前
     */
    protected void beforeViewBinding() {
    }

    /**
     * 视图绑定
     *
     * @return 继承 ViewBinding 的类
     */
    abstract protected V inflateViewBinding();

    /**
     * 是否注册 EventBus
     *
     * @return 是否注册 EventBus 事件
     */
    abstract protected boolean isRegisterEventBus();

    /**
     * 初始化监听器
     */
    abstract protected void initListener();

    /**
     * ViewModel 数据回调
     *
     * @param data 数据
     */
    abstract protected void onViewModelChanged(M data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 检查 View 绑定之前执行
        beforeViewBinding();
        // 界面 ViewBinding
        mViewBinding = inflateViewBinding();
        // 屏幕方向
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Fullscreen is applied only when landscape is already requested at this point, such
            // as from the manifest or beforeViewBinding.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 沉浸式头部
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // EventBus 注册事件
        if (isRegisterEventBus()) {
            // onDestroy asks isRegisterEventBus again before unregistering, so it must give the
            // same answer for the activity's whole life.
            EventBus.getDefault().register(this);
        }
        // 设置界面元素
        setContentView(mViewBinding.getRoot());
        // 注入 ARouter
        ARouter.getInstance().inject(this);
        // ViewModel 视图模型
        initViewModel();
        // 初始化数据
        initData();
        // 初始化监听器
        initListener();
    }

    protected void initData() {
    }

    //获取 ViewModel
    public void initViewModel() {
        // The null check lets a subclass assign mViewModel beforehand and stops repeated calls
        // from adding a second observer.
        if (mViewModel == null) {
            // 拿到ViewModel的真实类,将其实例化
            Class cls = BaseViewModel.class;
            // getGenericSuperclass describes only the direct superclass, so this works when the
            // activity extends BaseActivity<M, V, VM> itself; with an intermediate class, its
            // arguments are read instead.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                cls = (Class) ((ParameterizedType) type).getActualTypeArguments()[2];//因为ViewModel为下标为2的泛型
                Log.i("BaseActivity", "initViewModel: " + cls);
            }
            //通过 ViewModelProvider 拿到ViewModel的实例
            mViewModel = (VM) new ViewModelProvider(this).get(cls);

            //观察ViewModel的变化
            mViewModel.getMutableLiveData().observe(this, o -> onViewModelChanged((M) o));
        }
    }

    /**
     * 跳转界面
     *
     * @param clazz 需要跳转的界面
     */
    public void startActivity(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
