/*
 * Copies the "device_bean" string extra into AlarmListActivity.mDeviceJsonStr. With no extras or
 * no such key the field keeps its current value, null by default, so initData then loads the
 * unfiltered list.
 */
package com.valvatec.main.ui.alarmList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlarmListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlarmListActivity substitute = (AlarmListActivity)target;
    substitute.mDeviceJsonStr = substitute.getIntent().getExtras() == null ? substitute.mDeviceJsonStr : substitute.getIntent().getExtras().getString("device_bean", substitute.mDeviceJsonStr);
  }
}
