/*
 * Lists the workflow list categories, each pairing a display label with an integer code. ALL is
 * the default, and callers read the public fields directly.
 */
package com.jw.iworker.module.taskFlow;

public class TaskFlowEnum {

    public enum Type {
        //全部-工作流：1(默认);//待处理工作流：2;//客户工作流：3;//项目工作流：4;//商机工作流：5
        ALL("工作流", 1),
        UN_DEAL("待处理工作流", 2),
        CONTANT_CUSTONER("客户工作流", 3),
        CONTANT_PROJECT("项目工作流", 4),
        CONTANT_BUSINESS("商机工作流", 5);

        public String typeString;
        public int typeInt;
        private Type(String type, int typeInt) {
            this.typeString = type;
            this.typeInt = typeInt;
        }
    }
}
