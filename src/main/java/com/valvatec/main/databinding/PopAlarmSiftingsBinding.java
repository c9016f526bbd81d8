/*
 * Holds direct references to the views of the pop_alarm_siftings layout so callers don't have to
 * look each one up again. A caller either passes an already built tree to bind, or calls inflate,
 * which inflates the layout into a given parent and then binds that parent. bind looks up every
 * required id in a fixed order. The first view it can't find stops the binding with an exception
 * naming that id. So a binding that is returned always has all 29 view fields non-null, and none
 * of them can be reassigned after construction.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.main.R;
import com.valvatec.pickerview.lib.WheelView;

public final class PopAlarmSiftingsBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind; when the binding comes from inflate this is the caller's
   * parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The seven alarmDate fields are separate references resolved from alarm_date_1 through
   * alarm_date_7, so code treating them as a row has to name each one, since the binding offers no
   * collection over them.
   */
  @NonNull
  public final TextView alarmDate1;

  @NonNull
  public final TextView alarmDate2;

  @NonNull
  public final TextView alarmDate3;

  @NonNull
  public final TextView alarmDate4;

  @NonNull
  public final TextView alarmDate5;

  @NonNull
  public final TextView alarmDate6;

  @NonNull
  public final TextView alarmDate7;

  @NonNull
  public final ConstraintLayout centerContent;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView endTimeSplit;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View maskBg;

  @NonNull
  public final TextView monthInfo;

  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final ImageView nextYear;

  @NonNull
  public final ImageView prevMonth;

  @NonNull
  public final ImageView prevYear;

  @NonNull
  public final ImageView resetBtn;

  @NonNull
  public final RecyclerView siftingsRv;

  @NonNull
  public final TextView startTimeSplit;

  /**
   * A ConstraintLayout Group is a helper rather than a visible widget; visibility set on it is
   * applied to the views it references in the layout.
   */
  @NonNull
  public final Group timeGroup;

  @NonNull
  public final TextView timeTo;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topContent;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * The four WheelView fields are independent widgets; nothing in this class links the start pair
   * to the end pair or keeps their values consistent.
   */
  @NonNull
  public final WheelView wheelEndTimeH;

  @NonNull
  public final WheelView wheelEndTimeM;

  @NonNull
  public final WheelView wheelStartTimeH;

  @NonNull
  public final WheelView wheelStartTimeM;

  /**
   * Private, so bind is the only way to create an instance; bind calls it only after every lookup
   * succeeded, which is why it performs no checks of its own.
   */
  private PopAlarmSiftingsBinding(@NonNull View rootView, @NonNull TextView alarmDate1,
      @NonNull TextView alarmDate2, @NonNull TextView alarmDate3, @NonNull TextView alarmDate4,
      @NonNull TextView alarmDate5, @NonNull TextView alarmDate6, @NonNull TextView alarmDate7,
      @NonNull ConstraintLayout centerContent, @NonNull TextView confirmBtn,
      @NonNull TextView endTimeSplit, @NonNull View maskBg, @NonNull TextView monthInfo,
      @NonNull ImageView nextMonth, @NonNull ImageView nextYear, @NonNull ImageView prevMonth,
      @NonNull ImageView prevYear, @NonNull ImageView resetBtn, @NonNull RecyclerView siftingsRv,
      @NonNull TextView startTimeSplit, @NonNull Group timeGroup, @NonNull TextView timeTo,
      @NonNull TextView title, @NonNull View topContent, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate, @NonNull WheelView wheelEndTimeH,
      @NonNull WheelView wheelEndTimeM, @NonNull WheelView wheelStartTimeH,
      @NonNull WheelView wheelStartTimeM) {
    this.rootView = rootView;
    this.alarmDate1 = alarmDate1;
    this.alarmDate2 = alarmDate2;
    this.alarmDate3 = alarmDate3;
    this.alarmDate4 = alarmDate4;
    this.alarmDate5 = alarmDate5;
    this.alarmDate6 = alarmDate6;
    this.alarmDate7 = alarmDate7;
    this.centerContent = centerContent;
    this.confirmBtn = confirmBtn;
    this.endTimeSplit = endTimeSplit;
    this.maskBg = maskBg;
    this.monthInfo = monthInfo;
    this.nextMonth = nextMonth;
    this.nextYear = nextYear;
    this.prevMonth = prevMonth;
    this.prevYear = prevYear;
    this.resetBtn = resetBtn;
    this.siftingsRv = siftingsRv;
    this.startTimeSplit = startTimeSplit;
    this.timeGroup = timeGroup;
    this.timeTo = timeTo;
    this.title = title;
    this.topContent = topContent;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.wheelEndTimeH = wheelEndTimeH;
    this.wheelEndTimeM = wheelEndTimeM;
    this.wheelStartTimeH = wheelStartTimeH;
    this.wheelStartTimeM = wheelStartTimeM;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns exactly the view bind received, which for inflate is the parent container.
    return rootView;
  }

  @NonNull
  public static PopAlarmSiftingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at runtime, so this explicit check fails
    // fast with a named exception before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new views to parent; its
    // return value is not used because the lookups run from parent instead.
    inflater.inflate(R.layout.pop_alarm_siftings, parent);
    // Binding the parent makes it the root, so the lookups search everything beneath it.
    return bind(parent);
  }

  /**
   * rootView must be a tree that contains every id below; the lookups search the views beneath it,
   * so a tree missing any one of them makes this method throw rather than return a partial
   * binding.
   */
  @NonNull
  public static PopAlarmSiftingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Any break jumps past the return at the end of this block straight to the error path, with id
    // still holding the lookup that failed. For example, if title is absent, the 20 earlier
    // lookups succeed, id is set to R.id.title, and the remaining seven lookups never run.
    missingId: {
      id = R.id.alarm_date_1;
      TextView alarmDate1 = ViewBindings.findChildViewById(rootView, id);
      if (alarmDate1 == null) {
        break missingId;
      }

      id = R.id.alarm_date_2;
      TextView alarmDate2 = ViewBindings.findChildViewById(rootView, id);
      if (alarmDate2 == null) {
        break missingId;
      }

      id = R.id.alarm_date_3;
      TextView alarmDate3 = ViewBindings.findChildViewById(rootView, id);
      if (alarmDate3 == null) {
        break missingId;
      }

      id = R.id.alarm_date_4;
      TextView alarmDate4 = ViewBindings.findChildViewById(rootView, id);
      if (alarmDate4 == null) {
        break missingId;
      }

      id = R.id.alarm_date_5;
      TextView alarmDate5 = ViewBindings.findChildViewById(rootView, id);
      if (alarmDate5 == null) {
        break missingId;
      }

      id = R.id.alarm_date_6;
      TextView alarmDate6 = ViewBindings.findChildViewById(rootView, id);
      if (alarmDate6 == null) {
        break missingId;
      }

      id = R.id.alarm_date_7;
      TextView alarmDate7 = ViewBindings.findChildViewById(rootView, id);
      if (alarmDate7 == null) {
        break missingId;
      }

      id = R.id.center_content;
      ConstraintLayout centerContent = ViewBindings.findChildViewById(rootView, id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.end_time_split;
      TextView endTimeSplit = ViewBindings.findChildViewById(rootView, id);
      if (endTimeSplit == null) {
        break missingId;
      }

      id = R.id.mask_bg;
      View maskBg = ViewBindings.findChildViewById(rootView, id);
      if (maskBg == null) {
        break missingId;
      }

      id = R.id.month_info;
      TextView monthInfo = ViewBindings.findChildViewById(rootView, id);
      if (monthInfo == null) {
        break missingId;
      }

      id = R.id.next_month;
      ImageView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.next_year;
      ImageView nextYear = ViewBindings.findChildViewById(rootView, id);
      if (nextYear == null) {
        break missingId;
      }

      id = R.id.prev_month;
      ImageView prevMonth = ViewBindings.findChildViewById(rootView, id);
      if (prevMonth == null) {
        break missingId;
      }

      id = R.id.prev_year;
      ImageView prevYear = ViewBindings.findChildViewById(rootView, id);
      if (prevYear == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      ImageView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.siftings_rv;
      RecyclerView siftingsRv = ViewBindings.findChildViewById(rootView, id);
      if (siftingsRv == null) {
        break missingId;
      }

      id = R.id.start_time_split;
      TextView startTimeSplit = ViewBindings.findChildViewById(rootView, id);
      if (startTimeSplit == null) {
        break missingId;
      }

      id = R.id.time_group;
      Group timeGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeGroup == null) {
        break missingId;
      }

      id = R.id.time_to;
      TextView timeTo = ViewBindings.findChildViewById(rootView, id);
      if (timeTo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_content;
      View topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.wheel_end_time_h;
      WheelView wheelEndTimeH = ViewBindings.findChildViewById(rootView, id);
      if (wheelEndTimeH == null) {
        break missingId;
      }

      id = R.id.wheel_end_time_m;
      WheelView wheelEndTimeM = ViewBindings.findChildViewById(rootView, id);
      if (wheelEndTimeM == null) {
        break missingId;
      }

      id = R.id.wheel_start_time_h;
      WheelView wheelStartTimeH = ViewBindings.findChildViewById(rootView, id);
      if (wheelStartTimeH == null) {
        break missingId;
      }

      id = R.id.wheel_start_time_m;
      WheelView wheelStartTimeM = ViewBindings.findChildViewById(rootView, id);
      if (wheelStartTimeM == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null views, which is what makes the @NonNull
      // fields hold.
      return new PopAlarmSiftingsBinding(rootView, alarmDate1, alarmDate2, alarmDate3, alarmDate4,
          alarmDate5, alarmDate6, alarmDate7, centerContent, confirmBtn, endTimeSplit, maskBg,
          monthInfo, nextMonth, nextYear, prevMonth, prevYear, resetBtn, siftingsRv, startTimeSplit,
          timeGroup, timeTo, title, topContent, tvEndDate, tvStartDate, wheelEndTimeH, wheelEndTimeM,
          wheelStartTimeH, wheelStartTimeM);
    }
    // Turns the numeric id into its readable resource name, so the message identifies the view by
    // name instead of by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view is reported as a NullPointerException with the view's name, not as a
    // null field found later during use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
