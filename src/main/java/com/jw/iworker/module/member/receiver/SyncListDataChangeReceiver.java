/*
 * Keeps an adapter's list in step with add, update and remove broadcasts sent from elsewhere in
 * the app. onReceive reads an action type and a Serializable payload from the intent extras and
 * drops any payload whose runtime class is not exactly the subclass's first type argument. It then
 * edits the shared list in place and calls onFinish. Subclasses supply compare for matching and
 * must name T concretely in their direct superclass, because the type check reads it by
 * reflection. The receiver mutates the caller's list, so the adapter's own list changes directly.
 */
package com.jw.iworker.module.member.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jw.iworker.util.CollectionUtils;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

/**
 * 会员等按照日期进行倒叙（最新修改的在最上面）排序的列表。
 * 当修改数据后，会发送广播通知所有列表刷新最新的数据。
 * 新增的数据放在列表的首部。
 *
 * 完成了新增、更新、删除的数据同步，在相应的位置匹配数据源进行数据添加、刷新、删除操作，以及后续自定义操作。
 */
public abstract class SyncListDataChangeReceiver<T> extends BroadcastReceiver {

    /**
     * Sync list data 数据之间的匹配规则，由子类自行实现
     * @param source
     * @param target
     * @return  true source == target ，在相应的操作下，进行相应的。
     *          false 则不再进行其他操作。
     */
    public abstract boolean compare(T source, T target);

    /**
     * 动作完成后，子类进行的扩展执行动作。
     * @param actionType 操作类型。
     * 当前方法是为了定义listener，提供接口，在每次数据变化（对应相应的CRUD）后定义响应行为。
     * 比如：刷新列表UI展示或者更新其他相关联的UI，做出提示
     */
    public abstract void onFinish(int actionType);

    //更新操作类型
    public static final int ACTION_TYPE_UPDATE = 1;
    //删除操作类型
    public static final int ACTION_TYPE_REMOVE = 2;
    //增加操作类型
    public static final int ACTION_TYPE_ADD = 3;
    /**
     * 静态常量，作为广播监听的定制规则，在派发发送广播进行定制，另外也作为获取intent内参数key对应使用。
     */
    //传输数据对象的key值
    public static final String SYNC_ACTION_DATA_OBJ ="sync_action_data_obj";
    //操作类型的key值
    public static final String SYNC_ACTION_TYPE ="sync_action_type";
    //广播的常量
    public static final String SYNC_LIST_DATA_RECEIVER = "com.jw.iworker.sync_list_data_receiver";

    /**
     * 操作类型，对应 ACTION_TYPE_UPDATE / ACTION_TYPE_REMOVE / ACTION_TYPE_ADD
     */
    private int actionType;
    /**
     * 此列表数据集合来源于Adapter中的List<T>
     */
    private List<T> mDataList;

    public SyncListDataChangeReceiver(List<T> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null){
            // A missing type reads as 0, which makes a present payload return early at the next
            // check.
            actionType = bundle.getInt(SYNC_ACTION_TYPE,0); //type动作类型
            if (bundle.containsKey(SYNC_ACTION_DATA_OBJ)){
                //接收的数据对象
                Serializable receiverDataObj = bundle.getSerializable(SYNC_ACTION_DATA_OBJ);
                // This early return skips onFinish. When the payload key is absent, or the type is
                // positive but unknown (for example 4), onFinish still runs without any change to
                // the list.
                if (receiverDataObj==null||actionType==0){
                    return;
                }
                //获取类的真实泛型
                Class type = getClassFirstGenericTypeClass();
                // The match is exact, so a subclass instance of T is rejected. If the generic
                // class cannot be resolved, type is null and every payload is dropped.
                if(receiverDataObj.getClass()!=type){
                    return;
                }
                T target = (T) receiverDataObj;
                if(actionType>0&&target!=null){
                    switch (actionType){
                        case ACTION_TYPE_UPDATE: //更新操作
                            updateData(target);
                            break;
                        case ACTION_TYPE_REMOVE://删除操作
                            delData(target);
                            break;
                        case ACTION_TYPE_ADD://增加操作
                            addData(target);
                            break;
                    }
                }
            }
            onFinish(actionType);
        }
    }

    /**
     * 获取类的真实泛型（第一个泛型参数），
     * 用以匹配接收到的数据类型
     * @return
     */
    private Class getClassFirstGenericTypeClass() {
        Class clz = null;
        // Reads the generic superclass of the runtime class. This resolves only when the concrete
        // receiver extends SyncListDataChangeReceiver<SomeClass> directly; a deeper class
        // hierarchy or a type variable gives null.
        Type type = getClass().getGenericSuperclass();
        if(type instanceof ParameterizedType){
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type[] argsType = parameterizedType.getActualTypeArguments();
            if(argsType!=null&&argsType.length>0){
                Type eachTypeChild=argsType[0];
                if(eachTypeChild instanceof Class){
                    clz = (Class) eachTypeChild;
                }
            }
        }
        return clz;
    }

    /**
     * 添加新数据，
     * 注意：默认添加到列表的前面
     * @param target
     */
    private void addData(T target){
        // Nothing is added to a null list.
        if(mDataList!=null&&target!=null){
            // Inserting at index 0 keeps the newest-first order the list is sorted by.
            mDataList.add(0,target);
        }
    }

    /**
     * 根据条件来自行匹配删除元素
     * @param target
     */
    private void delData(T target){
        if(!CollectionUtils.isEmpty(mDataList)){
            //初始化迭代器
            Iterator<T> iterator = mDataList.iterator();
            while (iterator.hasNext()){
                T temp = iterator.next();
                //调用匹配规则，如果通过则进行删除。
                if(this.compare(temp, target)){
                    // Removing through the iterator lets every matching element be deleted in one
                    // pass without a ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 根据匹配规则（由子类进行实现）替换第一个匹配的元素
     * @param target
     */
    private void updateData(T target){
        if(!CollectionUtils.isEmpty(mDataList)){
            for(int i = 0;i<mDataList.size();i++){
                if(this.compare(mDataList.get(i), target)){
                    mDataList.set(i,target);
                    // Only the first match is replaced; later duplicates keep their old value.
                    break;
                }
            }
        }
    }

}
