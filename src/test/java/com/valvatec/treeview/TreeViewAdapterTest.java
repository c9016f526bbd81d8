/*
 * Drives TreeViewAdapter in a RecyclerView the way the device list and search screens do: trees
 * built by TreeDataUtils, rows drawn by the project's binders, taps handled by the screens'
 * listener rules, and the selection made by DeviceListVM reaching the adapter through refresh.
 */
package com.valvatec.treeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.valvatec.main.R;
import com.valvatec.main.bean.mqtt.DeviceBean;
import com.valvatec.main.bean.mqtt.DeviceInfoBean;
import com.valvatec.main.bean.mqtt.OrgBean;
import com.valvatec.main.bean.mqtt.OrgInfoBean;
import com.valvatec.main.bean.mqtt.TreeTitleBean;
import com.valvatec.main.tree.DeviceNodeBinder;
import com.valvatec.main.tree.OrgNodeBinder;
import com.valvatec.main.tree.TitleNodeBinder;
import com.valvatec.main.tree.TreeDataUtils;
import com.valvatec.main.ui.device.DeviceListVM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TreeViewAdapterTest {
    private final DeviceListVM mViewModel = new DeviceListVM();
    private OrgInfoBean mOrgInfo;
    private RecyclerView mRecyclerView;
    private TreeViewAdapter mAdapter;

    /**
     * The listener both screens set: an empty department is ignored, a device is selected, and a
     * branch shows its new state on its row before the adapter toggles it.
     */
    private final TreeViewAdapter.OnTreeNodeListener mScreenListener = new TreeViewAdapter.OnTreeNodeListener() {
        @Override
        public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
            if (node.isLeaf()) {
                if (!(node.getContent() instanceof DeviceBean)) return true;
                mViewModel.selectBean((DeviceBean) node.getContent());
            } else {
                onToggle(!node.isExpand(), holder);
            }
            return false;
        }

        @Override
        public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
            ((OrgNodeBinder.ViewHolder) holder).itemView.setSelected(isExpand);
        }
    };

    private static DeviceBean device(String name, String orgCode) {
        DeviceBean bean = new DeviceBean(false);
        bean.device_id = name;
        bean.device_name = name;
        bean.org_code = orgCode;
        bean.onLine = true;
        return bean;
    }

    private static OrgBean org(String code, String name, OrgBean... subs) {
        OrgBean bean = new OrgBean();
        bean.org_code = code;
        bean.org_name = name;
        if (subs.length > 0) {
            bean.list = new ArrayList<>(Arrays.asList(subs));
        }
        return bean;
    }

    /**
     * HQ holds East (devices Cam1, Cam2), Empty (nothing) and its own device Cam3.
     */
    @Before
    public void setUp() {
        mOrgInfo = new OrgInfoBean();
        mOrgInfo.org_list = org("1", "HQ", org("11", "East"), org("13", "Empty"));
        DeviceInfoBean deviceInfo = new DeviceInfoBean();
        deviceInfo.device_list = new ArrayList<>(Arrays.asList(device("Cam1", "11"), device("Cam2", "11"), device("Cam3", "1")));
        TreeDataUtils.buildTreeDatas(deviceInfo, mOrgInfo);
        mRecyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
    }

    private void showDeviceList() {
        TreeDataUtils.buildTreeNodeDatas(mViewModel.getTreeNodesDatas(), null, mOrgInfo.org_list);
        mAdapter = new TreeViewAdapter(mViewModel.getTreeNodesDatas(), Arrays.asList(new OrgNodeBinder(), new DeviceNodeBinder()));
        mAdapter.setOnTreeNodeListener(mScreenListener);
        mViewModel.getTreeNodesLiveData().observeForever(nodes -> mAdapter.refresh(nodes));
        mRecyclerView.setAdapter(mAdapter);
    }

    private List<String> rows() {
        mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        mRecyclerView.layout(0, 0, 480, 8000);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            labels.add(label(mRecyclerView.findViewHolderForAdapterPosition(i).itemView).toString());
        }
        return labels;
    }

    private static CharSequence label(View row) {
        return ((TextView) row.findViewById(R.id.lable_tv)).getText();
    }

    private View row(String name) {
        List<String> labels = rows();
        return mRecyclerView.findViewHolderForAdapterPosition(labels.indexOf(name)).itemView;
    }

    private void tap(String name) {
        row(name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void branchTapsExpandAndCollapseTheirRowsInPlace() {
        showDeviceList();
        // Sub-departments come before devices; a department holding only devices starts closed.
        assertEquals(Arrays.asList("HQ", "East", "Empty", "Cam3"), rows());

        tap("East");
        assertEquals(Arrays.asList("HQ", "East", "Cam1", "Cam2", "Empty", "Cam3"), rows());
        assertTrue(row("East").isSelected());
        // Each level is indented further than its parent.
        assertTrue(row("East").getPaddingStart() > row("HQ").getPaddingStart());
        assertTrue(row("Cam1").getPaddingStart() > row("East").getPaddingStart());

        tap("HQ");
        assertEquals(Arrays.asList("HQ"), rows());
        assertFalse(row("HQ").isSelected());

        // Reopening HQ brings East back still open.
        tap("HQ");
        assertEquals(Arrays.asList("HQ", "East", "Cam1", "Cam2", "Empty", "Cam3"), rows());
    }

    @Test
    public void leafTapsSelectDevicesAndLeaveTheTreeAsItWas() {
        showDeviceList();
        tap("East");
        // An empty department is a leaf the screens ignore: no selection, no toggle.
        tap("Empty");
        assertTrue(mViewModel.getSelectedDevice().isEmpty());
        assertEquals(Arrays.asList("HQ", "East", "Cam1", "Cam2", "Empty", "Cam3"), rows());

        tap("Cam1");
        assertEquals("Cam1", mViewModel.getSelectedDevice().get(0).device_id);
        // The view model's repost refreshes the adapter: the tree keeps its open branches and the
        // row shows the selection.
        assertEquals(Arrays.asList("HQ", "East", "Cam1", "Cam2", "Empty", "Cam3"), rows());
        assertTrue(row("Cam1").isSelected());
        assertFalse(row("Cam2").isSelected());

        tap("Cam1");
        assertTrue(mViewModel.getSelectedDevice().isEmpty());
        assertFalse(row("Cam1").isSelected());
    }

    @Test
    public void searchTreeShowsTitlesAndHighlightsTheSearchText() {
        // As SearchVM lays it out: matched devices under a title, then the organisation tree.
        List<TreeNode> nodes = new ArrayList<>();
        nodes.add(new TreeNode<>(new TreeTitleBean("Devices")));
        nodes.add(new TreeNode<>(device("Cam2", "11")));
        nodes.add(new TreeNode<>(new TreeTitleBean("Organisations")));
        TreeDataUtils.buildTreeNodeDatas(nodes, null, mOrgInfo.org_list);
        mAdapter = new TreeViewAdapter(new ArrayList<>(), Arrays.asList(new TreeViewBinder[]{
                new TitleNodeBinder(), new OrgNodeBinder(), new DeviceNodeBinder()
        }));
        mAdapter.setOnTreeNodeListener(mScreenListener);
        mRecyclerView.setAdapter(mAdapter);
        assertEquals(0, mAdapter.getItemCount());

        mAdapter.setSearchStr("Cam");
        mAdapter.refresh(nodes);
        assertEquals(Arrays.asList("Devices", "Cam2", "Organisations", "HQ", "East", "Empty", "Cam3"), rows());
        // A title is a leaf the screens ignore.
        tap("Devices");
        assertEquals(7, rows().size());
        Spanned cam2 = (Spanned) label(row("Cam2"));
        assertEquals(1, cam2.getSpans(0, cam2.length(), ForegroundColorSpan.class).length);
    }
}
