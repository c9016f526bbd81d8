/*
 * Fills AlarmDetailActivity's alarm JSON field from its launch intent. inject looks up ARouter's
 * serialization service, then copies the "alarmEventBean" string extra into mAlarmEventBeanStr.
 * The field keeps its current value when the intent has no extras or lacks that key.
 */
package com.valvatec.main.ui.alarmDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlarmDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlarmDetailActivity substitute = (AlarmDetailActivity)target;
    substitute.mAlarmEventBeanStr = substitute.getIntent().getExtras() == null ? substitute.mAlarmEventBeanStr : substitute.getIntent().getExtras().getString("alarmEventBean", substitute.mAlarmEventBeanStr);
  }
}
