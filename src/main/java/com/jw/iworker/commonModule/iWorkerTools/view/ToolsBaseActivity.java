/*
 * Base for tool screens that route ToolsEventBusModel events from EventBus to a
 * ToolsEventBusManagementCenter. onCreate registers with EventBus, builds the center before
 * super.onCreate and afterwards gives it the subclass's template map and viewKey; onDestroy
 * unregisters. Events are filtered by entry tag and by is_need_event.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.os.Bundle;

import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.module.base.BaseHasDialogActivity;
import com.jw.iworker.util.EventBusUtils;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ToolsBaseActivity extends BaseHasDialogActivity {

    /**
     * Subclasses can set this to false to ignore tool events without unregistering.
     */
    protected boolean is_need_event = true;
    protected String viewKey;
    protected ToolsEventBusManagementCenter toolsEventBusManagementCenter;
    private int isEntry = 0;//是否为entry字段中的组件

    /**
     * Example: an event with entry tag 1 and event code 1 is dropped on a page whose tag is 0 but
     * handled on a page tagged 1; the same event with code 2 reaches both pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToolsEventBusModel toolsEventBusModel) {
        //事件带entry标记且事件码为1时，只由entry页面处理
        if (toolsEventBusModel.getEntryTag() == 1 && getEntryTag() != 1 &&
                toolsEventBusModel.getEventCode() == 1) {
            return;
        }
        // Events arriving before the center exists are ignored.
        if (toolsEventBusManagementCenter == null) {
            return;
        }
        if (is_need_event) {
            toolsEventBusManagementCenter.handleToolsEvent(toolsEventBusModel);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBusUtils.register(this);
        // Subclasses override createToolsEventBusManagementCenter to supply their own center.
        toolsEventBusManagementCenter = createToolsEventBusManagementCenter();
        super.onCreate(savedInstanceState);
        // Passes the map and viewKey as they stand at this point; a later reassignment of viewKey
        // does not reach the center unless this method is called again.
        initEventManagerCenter();
    }

    protected ToolsEventBusManagementCenter createToolsEventBusManagementCenter() {
        return new ToolsEventBusManagementCenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    public void initEventManagerCenter() {
        toolsEventBusManagementCenter.setTemplateLayoutMap(getTemplateLayoutMap());
        toolsEventBusManagementCenter.setViewKey(viewKey);
    }

    /**
     * Supplies the template layouts, keyed by tag model, that the event center acts on.
     */
    public abstract Map<TemplateLayoutTagModel,TemplateLayout>  getTemplateLayoutMap();

    /**
     * 设置当前页面的事件标记
     *
     * @param isEntry 1 为entry结构 0 为主结构
     */
    protected void setEntryTag(int isEntry) {
        this.isEntry = isEntry;
    }

    /**
     * 当前页面的事件标记
     */
    public int getEntryTag() {
        return isEntry;
    }

}
