/*
 * A fixed-width dialog with four screen tiles that the user toggles to pick preview sources, up to
 * a limit that depends on how it was opened. showWithPreviewMode uses the SplitMode index as the
 * limit, while showLimit uses 4 minus the count already chosen. Both reload the preview list from
 * PreviewLayoutModel and reset every tile before showing. A tile click flips the matching
 * PreviewModel flag and the tile's selected state, then dims unselected tiles once the limit is
 * reached. Cancel and confirm only forward to the DialogBtnListener, which has to dismiss the
 * dialog itself.
 */
package com.valvatec.main.ui.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatec.common.config.Constants;
import com.valvatec.common.listener.DialogBtnListener;
import com.valvatec.main.databinding.DialogScreenSplitBinding;
import com.valvatec.main.enums.SourceMode;
import com.valvatec.main.enums.SplitMode;
import com.valvatec.main.model.PreviewLayoutModel;
import com.valvatec.main.model.PreviewModel;

import java.util.List;

public class ScreenSplitDialog extends Dialog implements View.OnClickListener {
    public static final int TYPE_SPLIT = 0;
    public static final int TYPE_SELECT = 1;
    private DialogScreenSplitBinding mViewBinding;
    private List<PreviewModel> mPreviewDatas;
    /**
     * Default limit until showWithPreviewMode sets it; only read when mShowType is TYPE_SPLIT.
     */
    private SplitMode mTargetPreviewMode = SplitMode.FOUR;
    /**
     * TYPE_SPLIT or TYPE_SELECT; picks the top tip text, the limit rule and the toast shown when
     * the limit is hit.
     */
    private final int mShowType;
    private DialogBtnListener mOnClickListener;
    /**
     * Set by showLimit and only used in TYPE_SELECT mode.
     */
    private int mSelectedSize;

    public ScreenSplitDialog(Context context, DialogBtnListener listener, int showType) {
        super(context, com.valvatec.common.R.style.LibCommonDialog);
        mOnClickListener = listener;
        this.mShowType = showType;
        initView();
    }

    private void initView() {
        // Touching outside cannot close the dialog, so the user leaves only through the cancel or
        // confirm buttons.
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogScreenSplitBinding.inflate(getLayoutInflater());
        mViewBinding.screen1.setOnClickListener(this);
        mViewBinding.screen2.setOnClickListener(this);
        mViewBinding.screen3.setOnClickListener(this);
        mViewBinding.screen4.setOnClickListener(this);
        mViewBinding.cancleBtn.setOnClickListener(this);
        mViewBinding.confirmBtn.setOnClickListener(this);
        // The tip is chosen once here from showType, so a dialog keeps its mode for its whole
        // life.
        mViewBinding.tipTop.setText(mShowType == TYPE_SPLIT ? com.valvatec.strings.R.string.dialog_split_tip2 : com.valvatec.strings.R.string.dialog_split_tip1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding was inflated in the constructor and is attached only now, when the dialog is
        // first created.
        setContentView(mViewBinding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is fixed at 280dp whatever the screen size.
        params.width = SizeUtils.dp2px(280);
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == com.valvatec.main.R.id.screen1) {
            // Positions 0 to 3 index mPreviewDatas, so the tile order must match the list order.
            onSplitItemClicked(v, 0);
        } else if (vId == com.valvatec.main.R.id.screen2) {
            onSplitItemClicked(v, 1);
        } else if (vId == com.valvatec.main.R.id.screen3) {
            onSplitItemClicked(v, 2);
        } else if (vId == com.valvatec.main.R.id.screen4) {
            onSplitItemClicked(v, 3);
        } else if (vId == com.valvatec.main.R.id.cancle_btn) {
            // Neither button dismisses the dialog here; the listener decides.
            if (mOnClickListener != null) {
                mOnClickListener.onCancel();
            }
        } else if (vId == com.valvatec.main.R.id.confirm_btn) {
            if (mOnClickListener != null) {
                mOnClickListener.onConfirm();
            }
        }
    }

    private void onSplitItemClicked(View v, int position) {
        // In select mode with mSelectedSize 1, up to 3 more tiles can be picked; in split mode the
        // limit is the mode's index.
        int canSelectedNum = mShowType == TYPE_SELECT ? (Constants.PREVIEW_LIMIT - mSelectedSize) : mTargetPreviewMode.getIndex();
        //已经选中数量
        int selectedNum = PreviewLayoutModel.getSplitSelectedNum();
        // At the limit, picking a new tile is refused, but an already selected tile still passes
        // so it can be unselected.
        if (selectedNum >= canSelectedNum && !mPreviewDatas.get(position).isSplitSelected()) {
            ToastUtils.showShort(mShowType == TYPE_SELECT ? StringUtils.getString(com.valvatec.strings.R.string.dialog_split_tip5, mSelectedSize, canSelectedNum) : StringUtils.getString(com.valvatec.strings.R.string.dialog_split_tip4, canSelectedNum, canSelectedNum));
            return;
        }
        // The model flag and the view state are flipped together so the two stay in step.
        mPreviewDatas.get(position).setSplitSelected(!mPreviewDatas.get(position).isSplitSelected());
        v.setSelected(!v.isSelected());

        // Counted again after the toggle, so the dimming below reflects the new selection.
        int splitSelectedNum = PreviewLayoutModel.getSplitSelectedNum();
        int childCount = mViewBinding.splitContent.getChildCount();
        // Child i is paired with mPreviewDatas.get(i), so the list needs at least as many entries
        // as there are tiles.
        for (int i = 0; i < childCount; i++) {
            View childAt = mViewBinding.splitContent.getChildAt(i);
            PreviewModel previewModel = mPreviewDatas.get(i);
            // Tiles without a source were disabled in resetSplitItems and keep their alpha.
            if (previewModel.getMode() == SourceMode.NONE) {
                continue;
            }
            // With a limit of 2 and 2 selected, the other tiles drop to 0.3 alpha; unselecting one
            // brings every tile back to full alpha.
            if (splitSelectedNum >= canSelectedNum) {
                childAt.setAlpha(previewModel.isSplitSelected() ? 1f : 0.3f);
            } else {
                childAt.setAlpha(1f);
            }
        }
    }

    public void showWithPreviewMode(SplitMode mode) {
        // Returns early while showing, so reopening does not wipe the current selection.
        if (isShowing())
            return;
        // Fetched again on each open so the tiles follow the current preview sources.
        mPreviewDatas = PreviewLayoutModel.getPreviewDatas();
        mTargetPreviewMode = mode;
        // Must come after mPreviewDatas is assigned, because the reset reads it.
        resetSplitItems();
        show();
    }

    private void resetSplitItems() {
        int childCount = mViewBinding.splitContent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = mViewBinding.splitContent.getChildAt(i);
            PreviewModel previewModel = mPreviewDatas.get(i);
            // Clears the selection on both the tile and its model, and enables only tiles that
            // have a source.
            childAt.setSelected(false);
            childAt.setAlpha(1f);
            childAt.setEnabled(previewModel.getMode() != SourceMode.NONE);
            previewModel.setSplitSelected(false);
        }
    }

    /**
     * @param selectedSize 已选数量
     */
    public void showLimit(int selectedSize) {
        // Unlike showWithPreviewMode there is no isShowing check, and mTargetPreviewMode is left
        // untouched.
        mSelectedSize = selectedSize;
        mPreviewDatas = PreviewLayoutModel.getPreviewDatas();
        resetSplitItems();
        show();
    }

    /**
     * 设置标题
     */
    public void setTitleStr(String titleStr) {
        // A null or empty title keeps the text already in the layout.
        if (!StringUtils.isEmpty(titleStr)) {
            mViewBinding.title.setText(titleStr);
        }
    }
}
