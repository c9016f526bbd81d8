/*
 * The preview grid's data. One static list of Constants.PREVIEW_LIMIT (4) cells is shared by the
 * main screen, the grid, the split dialog and the device list, with counts of the cells that play
 * a device and of the cells picked in the split dialog. An instance keeps the split mode the grid
 * shows, the cell last clicked and the kind of the last action (click type: 0 open devices,
 * 1 close device, 2 cell tap or "+", 3 split change); getSelectedPreviewMode uses them to mark
 * which cell is selected after the list has been changed.
 */
package com.valvatec.main.model;

import com.valvatec.common.config.Constants;
import com.valvatec.main.enums.SourceMode;
import com.valvatec.main.enums.SplitMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览布局数据
 */
public class PreviewLayoutModel {

    private static final List<PreviewModel> sPreviewDatas = new ArrayList<>();

    static {
        fillBlankItems();
    }

    private SplitMode mSplitMode = SplitMode.FOUR;
    private int mClickPosition;
    private int mClickType;

    public static List<PreviewModel> getPreviewDatas() {
        return sPreviewDatas;
    }

    /**
     * 已预览的窗口数量
     */
    public static int getPreviewedNum() {
        int num = 0;
        for (PreviewModel model : sPreviewDatas) {
            if (!model.isBlankItem()) {
                num++;
            }
        }
        return num;
    }

    /**
     * 分屏弹窗中已选中的窗口数量
     */
    public static int getSplitSelectedNum() {
        int num = 0;
        for (PreviewModel model : sPreviewDatas) {
            if (model.isSplitSelected()) {
                num++;
            }
        }
        return num;
    }

    private static void fillBlankItems() {
        while (sPreviewDatas.size() < Constants.PREVIEW_LIMIT) {
            sPreviewDatas.add(new PreviewModel(SourceMode.NONE));
        }
    }

    /**
     * Appends blank cells after the remaining ones until the list holds four again.
     */
    public void addBlankItems() {
        fillBlankItems();
    }

    /**
     * Switches to the given mode and empties the cells it does not show (index getIndex() and up).
     */
    public void resetOtherItemData(SplitMode mode) {
        mSplitMode = mode;
        int size = sPreviewDatas.size();
        for (int i = mode.getIndex(); i < size; i++) {
            sPreviewDatas.get(i).reset();
        }
    }

    /**
     * Marks exactly one cell selected and returns it. After a split change (click type 3) cells
     * may have moved or been emptied, so the selection stays on the selected cell when the new mode
     * still shows it and otherwise moves to the first cell; the click position follows. Every
     * other action selects the clicked cell, which also covers a device just put into it.
     */
    public PreviewModel getSelectedPreviewMode() {
        int selectIndex = mClickPosition;
        if (mClickType == 3) {
            selectIndex = 0;
            for (int i = 0; i < mSplitMode.getIndex(); i++) {
                if (sPreviewDatas.get(i).isSelected()) {
                    selectIndex = i;
                    break;
                }
            }
            mClickPosition = selectIndex;
        }
        int size = sPreviewDatas.size();
        for (int i = 0; i < size; i++) {
            sPreviewDatas.get(i).setSelected(i == selectIndex);
        }
        return sPreviewDatas.get(selectIndex);
    }

    public int getClickPosition() {
        return mClickPosition;
    }

    public void setClickPosition(int clickPosition) {
        mClickPosition = clickPosition;
    }

    public void setClickType(int clickType) {
        mClickType = clickType;
    }

    public void setPreviewMode(SplitMode mode) {
        mSplitMode = mode;
    }

    public SplitMode getSplitMode() {
        return mSplitMode;
    }
}
