/*
 * Holds flow enums; ActualRmAssociateType pairs each link kind with an id key and a name key.
 */
package com.jw.iworker.module.flow.ui;

/**
 * 审批相关的枚举
 */
public class FlowEnum {

    /**
     * 实际回款关联的对象类型。typeId / typeName 是启动回款列表或新建回款时，
     * 放关联对象 id 和名称的 Intent extra 键名。带 _CREATE 的是从新建入口带入的关联。
     */
    public enum ActualRmAssociateType {
        ASSOCIATE_PROJECT("project_id", "project_name"),
        ASSOCIATE_CUSTOMER("customer_id", "customer_name"),
        ASSOCIATE_BUSINESS("business_id", "business_name"),
        ASSOCIATE_CONTRACT("contract_id", "contract_bill_no"),
        /**
         * Shares both keys with ASSOCIATE_CONTRACT, so the key strings cannot tell the two apart;
         * compare the constant itself instead.
         */
        ASSOCIATE_CONTRACT_CREATE("contract_id", "contract_bill_no"),
        ASSOCIATE_EXPECTED_RM("expect_backsection_id", "expect_backsection_amount"),
        ASSOCIATE_EXPECTED_RM_CREATE("expect_backsection_id", "expect_backsection_amount"),
        /**
         * Uses the same key pair as both ASSOCIATE_EXPECTED_RM constants, so three constants map
         * to one pair of keys.
         */
        BILL_EXPECT_RETURNED_MONEY("expect_backsection_id", "expect_backsection_amount");

        /**
         * There are no setters, so the pair fixed in the constructor never changes.
         */
        private String typeId;
        private String typeName;

        ActualRmAssociateType(String typeId, String typeName) {
            this.typeId = typeId;
            this.typeName = typeName;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
