/*
 * Routes each per-class request Realm makes of this module to the matching ...RealmProxy class in
 * package io.realm: creating and validating tables, listing field names, naming tables, building
 * proxy instances, copying or updating objects into a Realm, importing from a JSONObject or a
 * JsonReader, and making detached copies. Every dispatch method is a linear chain of Class.equals
 * tests against class literals that ends by throwing what getMissingProxyClassException returns,
 * so an unlisted class never yields a result. The only state is the static, read-only
 * MODEL_CLASSES set, filled once in the static initializer and returned by getModelClasses.
 * Transactions, Realms, readers and cache maps come from the caller and are passed through
 * untouched.
 */
package io.realm;

import android.util.JsonReader;

import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsTemplateInfoModel;
import com.jw.iworker.db.model.New.AppControlModel;
import com.jw.iworker.db.model.New.ApplicationOAAndErpModel;
import com.jw.iworker.db.model.New.AttendAddressListModel;
import com.jw.iworker.db.model.New.AttendSignDetailModel;
import com.jw.iworker.db.model.New.BaseOption;
import com.jw.iworker.db.model.New.BasicDataStateModel;
import com.jw.iworker.db.model.New.ChatLegacyInformation;
import com.jw.iworker.db.model.New.CommonlyUsedModel;
import com.jw.iworker.db.model.New.ConfigVersion;
import com.jw.iworker.db.model.New.CustomerContacts;
import com.jw.iworker.db.model.New.CustomerFields;
import com.jw.iworker.db.model.New.CustomerType;
import com.jw.iworker.db.model.New.DraftModel;
import com.jw.iworker.db.model.New.File;
import com.jw.iworker.db.model.New.FlowReplaceModel;
import com.jw.iworker.db.model.New.FlowTypeItemModel;
import com.jw.iworker.db.model.New.FlowTypeModel;
import com.jw.iworker.db.model.New.GuideLoadModel;
import com.jw.iworker.db.model.New.InviteSenderModel;
import com.jw.iworker.db.model.New.MessageGroupNumber;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyBusinessPhase;
import com.jw.iworker.db.model.New.MyBusinessSource;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyCompany;
import com.jw.iworker.db.model.New.MyCustomFlowField;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyExpenseDetail;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.MyFlowTemplate;
import com.jw.iworker.db.model.New.MyGroup;
import com.jw.iworker.db.model.New.MyInformation;
import com.jw.iworker.db.model.New.MyInvite;
import com.jw.iworker.db.model.New.MyMedia;
import com.jw.iworker.db.model.New.MyMessage;
import com.jw.iworker.db.model.New.MyMessageGroup;
import com.jw.iworker.db.model.New.MyMessageInfo;
import com.jw.iworker.db.model.New.MyNotification;
import com.jw.iworker.db.model.New.MyOrganization;
import com.jw.iworker.db.model.New.MyPlatform;
import com.jw.iworker.db.model.New.MyPlatformInfo;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyRemindOption;
import com.jw.iworker.db.model.New.MySignInfo;
import com.jw.iworker.db.model.New.MySurvey;
import com.jw.iworker.db.model.New.MySurveyQuest;
import com.jw.iworker.db.model.New.MySurveyQuestionOptionAnswer;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.db.model.New.MyTaskFlowListReplace;
import com.jw.iworker.db.model.New.MyTaskReplace;
import com.jw.iworker.db.model.New.MyTaskType;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.MyVoteOption;
import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.db.model.New.OrgChange;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.db.model.New.PreferFlowTypeModel;
import com.jw.iworker.db.model.New.ProjectType;
import com.jw.iworker.db.model.New.RelationData;
import com.jw.iworker.db.model.New.ScheduleListModel;
import com.jw.iworker.db.model.New.SendBackBaseConfig;
import com.jw.iworker.db.model.New.SendBackConfig;
import com.jw.iworker.db.model.New.SendTaskConfig;
import com.jw.iworker.db.model.New.SendWorkPlanConfig;
import com.jw.iworker.db.model.New.TaskFlowTemplate;
import com.jw.iworker.db.model.New.TaskFlowType;
import com.jw.iworker.db.model.New.TopicSummary;
import com.jw.iworker.db.model.New.UserChange;
import com.jw.iworker.hybrid.param.H5ResourceVersionParam;
import com.jw.iworker.module.application.hybridApp.bean.WebResourceVersionParam;
import com.jw.iworker.module.application.model.MyNewApplication;
import com.jw.iworker.module.application.model.NewApplicationModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpCustomerModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsTypeModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.GoodsBrandModel;
import com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.ErpLoadModel;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.GoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.StockGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.model.SupplierModel;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CategoryProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.ProductBean;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseShopTypeSaveDataBean;
import com.jw.iworker.module.flow.returnMoney.model.MoneyAccountModel;
import com.jw.iworker.module.flow.returnMoney.model.MoneySpeciesModel;
import com.jw.iworker.module.member.model.MemberModel;
import com.jw.iworker.module.ppc.bean.CustomerMiddleTableModel;
import com.jw.iworker.module.publicModule.ui.bean.MyTaskGrade;
import com.jw.iworker.module.salary.model.HistoricalSalaryModel;
import com.jw.iworker.module.salary.model.SalaryModel;
import com.jw.iworker.module.task.ui.GoodsMessage;
import com.jw.iworker.module.task.ui.model.PatrolStore;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps each model class to its Realm proxy table initializer and throws when a class
 * has no proxy.
 *
 * Realm mediator for this module. It answers only for the model classes named in the branches
 * below. Any other class reaching validateTable ends in the exception at the bottom, so a new
 * model needs its own branch here, paired with its proxy.
 *
 * The mediator that maps each Realm model class to its proxy.
 *
 * Maps each Realm model class to its table name by asking the matching proxy class.
 *
 * Maps each model class registered with this Realm module to its proxy class. The branches in
 * newInstance and the set returned by getModelClasses describe the same list of models. A class
 * added to one needs a matching entry in the other. Otherwise it is either listed but cannot be
 * instantiated, or instantiable but never reported.
 *
 * Only model classes that have a branch in copyOrUpdate can be copied or updated through this
 * mediator.
 *
 * This class maps each model class to its generated proxy for JSON import. The branch list below
 * is exactly the set of classes it can build from JSON. The class is package-private, so only code
 * in io.realm can name it directly.
 *
 * The mediator for this module's model classes. Every supported class is listed explicitly in the
 * if-else chain of createUsingJsonStream, and no lookup table is used. Adding, renaming or moving
 * a model class means editing the matching branch, because the comparison uses the fully qualified
 * class literal.
 *
 * Realm module mediator. Makes a detached copy of a model object by looking
 * up the proxy for its concrete class and delegating to that proxy's copy
 * method.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds the table for one model class by calling the matching proxy's static initTable with
     * the caller's ImplicitTransaction, and returns the Table that call produces. The mediator
     * neither opens nor ends the transaction, so the proxy works inside whatever transaction the
     * caller holds. Its branch order differs from all the other chains in this class: it starts at
     * MyPlatform and ends at ErpFlowModel, while the others start at MyTaskAssign and end at
     * MyCustomFlowField. Order never changes the result, because a match returns at once, but it
     * decides how many comparisons a lookup costs.
     */
    @Override
    public Table createTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        // checkClass is not declared in this class and there is no static import, so it is
        // inherited from RealmProxyMediator or above. It runs before the first comparison, so
        // whatever it refuses never reaches the chain. A class it accepts must still equal one of
        // the literals below, or it ends at the throw after the last branch.
        checkClass(clazz);

        // Class.equals compares Class objects by identity, so only the exact model class matches a
        // branch. A subclass of MyPlatform without a branch of its own, or MyPlatform loaded
        // through a second class loader, is a different Class object and falls through every test
        // to the throw. MyPlatform is first here and costs one comparison; ErpFlowModel, last,
        // costs 105, and an unlisted class makes all 105 failed comparisons before the exception.
        if (clazz.equals(MyPlatform.class)) {
            return MyPlatformRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyWorkPlan.class)) {
            return MyWorkPlanRealmProxy.initTable(transaction);
        } else if (clazz.equals(MemberModel.class)) {
            return MemberModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(UserChange.class)) {
            return UserChangeRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyCustomer.class)) {
            return MyCustomerRealmProxy.initTable(transaction);
        } else if (clazz.equals(GoodsMessage.class)) {
            return GoodsMessageRealmProxy.initTable(transaction);
        } else if (clazz.equals(HistoricalSalaryModel.class)) {
            return HistoricalSalaryModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MoneySpeciesModel.class)) {
            return MoneySpeciesModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(InviteSenderModel.class)) {
            return InviteSenderModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(CustomerFields.class)) {
            return CustomerFieldsRealmProxy.initTable(transaction);
        } else if (clazz.equals(ConfigVersion.class)) {
            return ConfigVersionRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyPost.class)) {
            return MyPostRealmProxy.initTable(transaction);
        } else if (clazz.equals(ToolsTemplateInfoModel.class)) {
            return ToolsTemplateInfoModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyPlatformInfo.class)) {
            return MyPlatformInfoRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyRemindOption.class)) {
            return MyRemindOptionRealmProxy.initTable(transaction);
        } else if (clazz.equals(OrgChange.class)) {
            return OrgChangeRealmProxy.initTable(transaction);
        } else if (clazz.equals(TemplateBean.class)) {
            // TemplateBean, like ToolsTemplateInfoModel four branches up, comes from the
            // commonModule iWorkerTools bean package rather than db.model.New. The mediator
            // handles every imported model the same way whatever its package, because only the
            // Class object is compared; the package matters solely to the import line that lets
            // this literal compile.
            return TemplateBeanRealmProxy.initTable(transaction);
        } else if (clazz.equals(ErpCustomerModel.class)) {
            return ErpCustomerModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(BaseOption.class)) {
            return BaseOptionRealmProxy.initTable(transaction);
        } else if (clazz.equals(SupplierModel.class)) {
            return SupplierModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyCustomFlowField.class)) {
            // MyCustomFlowField is the 21st test in this chain but the last in every other chain,
            // so creating its table costs 21 comparisons while validating it, naming its table or
            // building a proxy for it costs 105. Branch position only changes that count; the
            // proxy called is the same wherever the branch sits.
            return MyCustomFlowFieldRealmProxy.initTable(transaction);
        } else if (clazz.equals(WebResourceVersionParam.class)) {
            return WebResourceVersionParamRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyMessageGroup.class)) {
            return MyMessageGroupRealmProxy.initTable(transaction);
        } else if (clazz.equals(MessageGroupNumber.class)) {
            return MessageGroupNumberRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyOrganization.class)) {
            return MyOrganizationRealmProxy.initTable(transaction);
        } else if (clazz.equals(DraftModel.class)) {
            return DraftModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyTaskType.class)) {
            return MyTaskTypeRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyCompany.class)) {
            return MyCompanyRealmProxy.initTable(transaction);
        } else if (clazz.equals(BasicDataStateModel.class)) {
            return BasicDataStateModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyVoteOption.class)) {
            return MyVoteOptionRealmProxy.initTable(transaction);
        } else if (clazz.equals(CustomerType.class)) {
            return CustomerTypeRealmProxy.initTable(transaction);
        } else if (clazz.equals(AttendSignDetailModel.class)) {
            return AttendSignDetailModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyBusinessSource.class)) {
            return MyBusinessSourceRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyMedia.class)) {
            return MyMediaRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyTask.class)) {
            // MyTask is tested 35th here. Each chain keeps its own order and none refers to
            // another, so moving this branch changes nothing in validateTable or the methods after
            // it. A class has to be added, moved or removed in each chain separately.
            return MyTaskRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyMessageInfo.class)) {
            return MyMessageInfoRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyFlow.class)) {
            return MyFlowRealmProxy.initTable(transaction);
        } else if (clazz.equals(FlowReplaceModel.class)) {
            return FlowReplaceModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(PostPicture.class)) {
            return PostPictureRealmProxy.initTable(transaction);
        } else if (clazz.equals(CommonlyUsedModel.class)) {
            return CommonlyUsedModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(TopicSummary.class)) {
            return TopicSummaryRealmProxy.initTable(transaction);
        } else if (clazz.equals(MySurveyQuest.class)) {
            return MySurveyQuestRealmProxy.initTable(transaction);
        } else if (clazz.equals(ApplicationOAAndErpModel.class)) {
            return ApplicationOAAndErpModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MySurvey.class)) {
            return MySurveyRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyUser.class)) {
            return MyUserRealmProxy.initTable(transaction);
        } else if (clazz.equals(GuideLoadModel.class)) {
            return GuideLoadModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(H5ResourceVersionParam.class)) {
            // H5ResourceVersionParam and WebResourceVersionParam, further up, come from different
            // packages and go to different proxies. The chain tells them apart by Class object,
            // not by the similarity of their names, so a request for one never initializes the
            // table of the other.
            return H5ResourceVersionParamRealmProxy.initTable(transaction);
        } else if (clazz.equals(CategoryProductBean.class)) {
            return CategoryProductBeanRealmProxy.initTable(transaction);
        } else if (clazz.equals(CartProductBean.class)) {
            return CartProductBeanRealmProxy.initTable(transaction);
        } else if (clazz.equals(MySignInfo.class)) {
            return MySignInfoRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyTaskGrade.class)) {
            return MyTaskGradeRealmProxy.initTable(transaction);
        } else if (clazz.equals(NewApplicationModel.class)) {
            return NewApplicationModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(AppControlModel.class)) {
            return AppControlModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MySurveyQuestionOptionAnswer.class)) {
            return MySurveyQuestionOptionAnswerRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyFlowAudit.class)) {
            return MyFlowAuditRealmProxy.initTable(transaction);
        } else if (clazz.equals(SendBackBaseConfig.class)) {
            return SendBackBaseConfigRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyBaseAll.class)) {
            return MyBaseAllRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyNewApplication.class)) {
            return MyNewApplicationRealmProxy.initTable(transaction);
        } else if (clazz.equals(FlowTypeModel.class)) {
            return FlowTypeModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(RelationData.class)) {
            return RelationDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyMessage.class)) {
            return MyMessageRealmProxy.initTable(transaction);
        } else if (clazz.equals(ChatLegacyInformation.class)) {
            return ChatLegacyInformationRealmProxy.initTable(transaction);
        } else if (clazz.equals(ScheduleListModel.class)) {
            return ScheduleListModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(ErpNewGoodsModel.class)) {
            // ErpNewGoodsModel, ErpGoodsModel further down and GoodsModel are three distinct
            // classes with three proxies. Each table is created only by its own branch, and one
            // invocation of this method makes exactly one initTable call, so asking for one of
            // these tables never creates the others as a side effect.
            return ErpNewGoodsModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(PreferFlowTypeModel.class)) {
            return PreferFlowTypeModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(SendBackConfig.class)) {
            return SendBackConfigRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyInformation.class)) {
            return MyInformationRealmProxy.initTable(transaction);
        } else if (clazz.equals(TaskFlowType.class)) {
            return TaskFlowTypeRealmProxy.initTable(transaction);
        } else if (clazz.equals(ErpGoodsTypeModel.class)) {
            return ErpGoodsTypeModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyInvite.class)) {
            return MyInviteRealmProxy.initTable(transaction);
        } else if (clazz.equals(SendTaskConfig.class)) {
            return SendTaskConfigRealmProxy.initTable(transaction);
        } else if (clazz.equals(TaskFlowTemplate.class)) {
            return TaskFlowTemplateRealmProxy.initTable(transaction);
        } else if (clazz.equals(ProjectType.class)) {
            return ProjectTypeRealmProxy.initTable(transaction);
        } else if (clazz.equals(ProductBatchDetailBean.class)) {
            return ProductBatchDetailBeanRealmProxy.initTable(transaction);
        } else if (clazz.equals(GoodsModel.class)) {
            // GoodsModel is the stockTaking model. Two imports with the same simple name could not
            // both compile, so each simple name used in these branches refers to exactly one
            // imported class; a second class named GoodsModel would have to be written fully
            // qualified in every chain.
            return GoodsModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(PatrolStore.class)) {
            return PatrolStoreRealmProxy.initTable(transaction);
        } else if (clazz.equals(CartBean.class)) {
            return CartBeanRealmProxy.initTable(transaction);
        } else if (clazz.equals(File.class)) {
            // File here is com.jw.iworker.db.model.New.File, the model class imported at the top,
            // not java.io.File. Nothing in this file imports java.io, and createUsingJsonStream
            // writes java.io.IOException out in full, so the simple name File always resolves to
            // the model class wherever it appears.
            return FileRealmProxy.initTable(transaction);
        } else if (clazz.equals(ProductBean.class)) {
            return ProductBeanRealmProxy.initTable(transaction);
        } else if (clazz.equals(StockGoodsModel.class)) {
            return StockGoodsModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(AttendAddressListModel.class)) {
            return AttendAddressListModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(FlowTypeItemModel.class)) {
            return FlowTypeItemModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MoneyAccountModel.class)) {
            return MoneyAccountModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(ErpLoadModel.class)) {
            return ErpLoadModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyProject.class)) {
            return MyProjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyExpenseDetail.class)) {
            return MyExpenseDetailRealmProxy.initTable(transaction);
        } else if (clazz.equals(GoodsBrandModel.class)) {
            return GoodsBrandModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyNotification.class)) {
            return MyNotificationRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyGroup.class)) {
            return MyGroupRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyTaskReplace.class)) {
            // MyTaskReplace and MyTaskFlowListReplace a few branches below have separate proxies
            // and separate tables. Since the method returns from the first matching branch, a
            // request for either creates only that one table, even though both names share most of
            // their letters.
            return MyTaskReplaceRealmProxy.initTable(transaction);
        } else if (clazz.equals(CruiseShopTypeSaveDataBean.class)) {
            return CruiseShopTypeSaveDataBeanRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyTaskAssign.class)) {
            return MyTaskAssignRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyComment.class)) {
            return MyCommentRealmProxy.initTable(transaction);
        } else if (clazz.equals(CustomerMiddleTableModel.class)) {
            return CustomerMiddleTableModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyTaskFlowListReplace.class)) {
            return MyTaskFlowListReplaceRealmProxy.initTable(transaction);
        } else if (clazz.equals(CustomerContacts.class)) {
            return CustomerContactsRealmProxy.initTable(transaction);
        } else if (clazz.equals(PostFile.class)) {
            return PostFileRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyTaskFlow.class)) {
            return MyTaskFlowRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyFlowTemplate.class)) {
            return MyFlowTemplateRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyBusinessPhase.class)) {
            return MyBusinessPhaseRealmProxy.initTable(transaction);
        } else if (clazz.equals(SalaryModel.class)) {
            return SalaryModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyBusiness.class)) {
            return MyBusinessRealmProxy.initTable(transaction);
        } else if (clazz.equals(ErpGoodsModel.class)) {
            return ErpGoodsModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(SendWorkPlanConfig.class)) {
            return SendWorkPlanConfigRealmProxy.initTable(transaction);
        } else if (clazz.equals(ErpFlowModel.class)) {
            // ErpFlowModel is the 105th and last test in this chain. A new branch can go anywhere
            // in the chain, because a class matches only the branch that names it exactly; placing
            // it after this one only means that class pays 105 failed comparisons before its own.
            return ErpFlowModelRealmProxy.initTable(transaction);
        } else {
            // Reached only when no literal matched. getMissingProxyClassException returns the
            // exception this line throws, so createTable does not return for an unlisted class and
            // no initTable runs for it. A class that is in MODEL_CLASSES but has no branch here
            // still fails at this line when its table is created.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Maps each model class to its proxy and returns that proxy's column info.
    @Override
    public ColumnInfo validateTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        // Calls the matching proxy's static validateTable with the caller's transaction unchanged
        // and returns the ColumnInfo it gives back, without storing or altering it. ColumnInfo is
        // also the type newInstance takes as its second argument and passes to each proxy
        // constructor. checkClass runs before the chain, as in createTable. This chain begins with
        // MyTaskAssign and ends with MyCustomFlowField, like every chain after it and like the add
        // calls filling MODEL_CLASSES.
        checkClass(clazz);

        // A lookup for MyTaskAssign costs one comparison; one for MyCustomFlowField, the last
        // branch, costs 105, and an unlisted class also makes 105 failed comparisons before the
        // throw. The result for a listed class does not depend on where its branch sits, only the
        // cost does.
        if (clazz.equals(MyTaskAssign.class)) {
            return MyTaskAssignRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ToolsTemplateInfoModel.class)) {
            return ToolsTemplateInfoModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MySurveyQuestionOptionAnswer.class)) {
            return MySurveyQuestionOptionAnswerRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyPost.class)) {
            return MyPostRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyComment.class)) {
            return MyCommentRealmProxy.validateTable(transaction);
        } else if (clazz.equals(AttendSignDetailModel.class)) {
            return AttendSignDetailModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(WebResourceVersionParam.class)) {
            return WebResourceVersionParamRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyPlatform.class)) {
            // MyPlatform is tested 8th here but 1st in createTable. The same class costs a
            // different number of comparisons in each chain, and nothing in the code ties the
            // orders of the two chains together, so reordering one leaves the other as it was.
            return MyPlatformRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyRemindOption.class)) {
            return MyRemindOptionRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyMedia.class)) {
            return MyMediaRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ErpNewGoodsModel.class)) {
            return ErpNewGoodsModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(H5ResourceVersionParam.class)) {
            return H5ResourceVersionParamRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GoodsModel.class)) {
            return GoodsModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(BaseOption.class)) {
            return BaseOptionRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FlowReplaceModel.class)) {
            return FlowReplaceModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ErpCustomerModel.class)) {
            return ErpCustomerModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CustomerContacts.class)) {
            return CustomerContactsRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyNotification.class)) {
            return MyNotificationRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GoodsMessage.class)) {
            return GoodsMessageRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyMessageGroup.class)) {
            return MyMessageGroupRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CustomerFields.class)) {
            return CustomerFieldsRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyCompany.class)) {
            return MyCompanyRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SendWorkPlanConfig.class)) {
            return SendWorkPlanConfigRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ErpGoodsTypeModel.class)) {
            return ErpGoodsTypeModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyProject.class)) {
            return MyProjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SendTaskConfig.class)) {
            return SendTaskConfigRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ProductBean.class)) {
            return ProductBeanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MySurveyQuest.class)) {
            return MySurveyQuestRealmProxy.validateTable(transaction);
        } else if (clazz.equals(NewApplicationModel.class)) {
            return NewApplicationModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ErpLoadModel.class)) {
            return ErpLoadModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CruiseShopTypeSaveDataBean.class)) {
            return CruiseShopTypeSaveDataBeanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ErpFlowModel.class)) {
            // ErpFlowModel comes 32nd here and 105th in createTable. The ColumnInfo comes straight
            // from ErpFlowModelRealmProxy.validateTable; this method keeps no reference to it, so
            // a caller that needs it later, for example to pass into newInstance, has to hold on
            // to it itself.
            return ErpFlowModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyFlow.class)) {
            return MyFlowRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CustomerType.class)) {
            return CustomerTypeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(PatrolStore.class)) {
            return PatrolStoreRealmProxy.validateTable(transaction);
        } else if (clazz.equals(HistoricalSalaryModel.class)) {
            return HistoricalSalaryModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(PreferFlowTypeModel.class)) {
            return PreferFlowTypeModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MySurvey.class)) {
            return MySurveyRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ProjectType.class)) {
            return ProjectTypeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ScheduleListModel.class)) {
            return ScheduleListModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CartBean.class)) {
            // CartBean and CartProductBean, four branches down, are both cashier beans but
            // separate classes. Each goes to its own proxy's validateTable, so a change in one
            // proxy does not alter the result this method returns for the other.
            return CartBeanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(TaskFlowType.class)) {
            return TaskFlowTypeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SupplierModel.class)) {
            return SupplierModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SendBackConfig.class)) {
            return SendBackConfigRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CartProductBean.class)) {
            return CartProductBeanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MoneySpeciesModel.class)) {
            return MoneySpeciesModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyInvite.class)) {
            return MyInviteRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyUser.class)) {
            return MyUserRealmProxy.validateTable(transaction);
        } else if (clazz.equals(DraftModel.class)) {
            return DraftModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyBaseAll.class)) {
            return MyBaseAllRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyTaskType.class)) {
            return MyTaskTypeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyMessage.class)) {
            return MyMessageRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ErpGoodsModel.class)) {
            return ErpGoodsModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(OrgChange.class)) {
            return OrgChangeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MoneyAccountModel.class)) {
            return MoneyAccountModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(TemplateBean.class)) {
            return TemplateBeanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyBusiness.class)) {
            return MyBusinessRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CategoryProductBean.class)) {
            return CategoryProductBeanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyExpenseDetail.class)) {
            return MyExpenseDetailRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SalaryModel.class)) {
            return SalaryModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(InviteSenderModel.class)) {
            return InviteSenderModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyNewApplication.class)) {
            return MyNewApplicationRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RelationData.class)) {
            return RelationDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyTaskFlow.class)) {
            return MyTaskFlowRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyOrganization.class)) {
            return MyOrganizationRealmProxy.validateTable(transaction);
        } else if (clazz.equals(TopicSummary.class)) {
            return TopicSummaryRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyVoteOption.class)) {
            return MyVoteOptionRealmProxy.validateTable(transaction);
        } else if (clazz.equals(PostFile.class)) {
            return PostFileRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyInformation.class)) {
            return MyInformationRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CustomerMiddleTableModel.class)) {
            return CustomerMiddleTableModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyTaskGrade.class)) {
            return MyTaskGradeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyWorkPlan.class)) {
            return MyWorkPlanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ApplicationOAAndErpModel.class)) {
            return ApplicationOAAndErpModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ConfigVersion.class)) {
            return ConfigVersionRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MemberModel.class)) {
            return MemberModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyFlowTemplate.class)) {
            return MyFlowTemplateRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserChange.class)) {
            return UserChangeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyBusinessSource.class)) {
            return MyBusinessSourceRealmProxy.validateTable(transaction);
        } else if (clazz.equals(File.class)) {
            // File is matched at the 79th comparison here, after 78 failed tests; in createTable
            // it is 78th. In both chains the class resolves to the imported model, so
            // FileRealmProxy is the only proxy either chain calls for it.
            return FileRealmProxy.validateTable(transaction);
        } else if (clazz.equals(StockGoodsModel.class)) {
            return StockGoodsModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(BasicDataStateModel.class)) {
            return BasicDataStateModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyBusinessPhase.class)) {
            return MyBusinessPhaseRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyPlatformInfo.class)) {
            return MyPlatformInfoRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MessageGroupNumber.class)) {
            return MessageGroupNumberRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FlowTypeItemModel.class)) {
            return FlowTypeItemModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MySignInfo.class)) {
            return MySignInfoRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyTaskFlowListReplace.class)) {
            return MyTaskFlowListReplaceRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GoodsBrandModel.class)) {
            return GoodsBrandModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ProductBatchDetailBean.class)) {
            return ProductBatchDetailBeanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GuideLoadModel.class)) {
            return GuideLoadModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(PostPicture.class)) {
            return PostPictureRealmProxy.validateTable(transaction);
        } else if (clazz.equals(TaskFlowTemplate.class)) {
            return TaskFlowTemplateRealmProxy.validateTable(transaction);
        } else if (clazz.equals(AppControlModel.class)) {
            return AppControlModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyTask.class)) {
            // MyTask is tested 94th here, with 93 failed comparisons first, while createTable
            // reaches it at 35. Any chain can be reordered on its own to put frequently used
            // classes first, since the tests are independent equality checks and a match returns
            // immediately.
            return MyTaskRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyMessageInfo.class)) {
            return MyMessageInfoRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyCustomer.class)) {
            return MyCustomerRealmProxy.validateTable(transaction);
        } else if (clazz.equals(AttendAddressListModel.class)) {
            return AttendAddressListModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyFlowAudit.class)) {
            return MyFlowAuditRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FlowTypeModel.class)) {
            return FlowTypeModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyTaskReplace.class)) {
            return MyTaskReplaceRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyGroup.class)) {
            return MyGroupRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SendBackBaseConfig.class)) {
            return SendBackBaseConfigRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CommonlyUsedModel.class)) {
            return CommonlyUsedModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ChatLegacyInformation.class)) {
            return ChatLegacyInformationRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyCustomFlowField.class)) {
            // MyCustomFlowField is the last of the 105 tests, so validating it runs the whole
            // chain, and any class not equal to it goes straight to the throw below without
            // further work.
            return MyCustomFlowFieldRealmProxy.validateTable(transaction);
        } else {
            // A class that passed checkClass but matches none of the 105 literals ends here. A
            // class that createTable can build a table for but that had no branch here could be
            // created yet never validated, so the two chains have to list the same classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the list of field names that the matching proxy's static getFieldNames reports for
     * the model class. No Realm, transaction or object is involved, so the answer depends on the
     * class alone. The list is handed back exactly as the proxy produced it; this method neither
     * copies nor wraps it.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmObject> clazz) {
        // As in the other class-taking methods, checkClass runs before the first comparison, so a
        // class it refuses never reaches any proxy's getFieldNames.
        checkClass(clazz);

        // Because this method asks the caller for nothing but the class, it can be used without a
        // Realm or transaction at hand, as far as this code goes. The chain starts with
        // MyTaskAssign, so that class costs one comparison here.
        if (clazz.equals(MyTaskAssign.class)) {
            return MyTaskAssignRealmProxy.getFieldNames();
        } else if (clazz.equals(ToolsTemplateInfoModel.class)) {
            return ToolsTemplateInfoModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MySurveyQuestionOptionAnswer.class)) {
            return MySurveyQuestionOptionAnswerRealmProxy.getFieldNames();
        } else if (clazz.equals(MyPost.class)) {
            return MyPostRealmProxy.getFieldNames();
        } else if (clazz.equals(MyComment.class)) {
            return MyCommentRealmProxy.getFieldNames();
        } else if (clazz.equals(AttendSignDetailModel.class)) {
            return AttendSignDetailModelRealmProxy.getFieldNames();
        } else if (clazz.equals(WebResourceVersionParam.class)) {
            return WebResourceVersionParamRealmProxy.getFieldNames();
        } else if (clazz.equals(MyPlatform.class)) {
            return MyPlatformRealmProxy.getFieldNames();
        } else if (clazz.equals(MyRemindOption.class)) {
            return MyRemindOptionRealmProxy.getFieldNames();
        } else if (clazz.equals(MyMedia.class)) {
            return MyMediaRealmProxy.getFieldNames();
        } else if (clazz.equals(ErpNewGoodsModel.class)) {
            return ErpNewGoodsModelRealmProxy.getFieldNames();
        } else if (clazz.equals(H5ResourceVersionParam.class)) {
            return H5ResourceVersionParamRealmProxy.getFieldNames();
        } else if (clazz.equals(GoodsModel.class)) {
            return GoodsModelRealmProxy.getFieldNames();
        } else if (clazz.equals(BaseOption.class)) {
            return BaseOptionRealmProxy.getFieldNames();
        } else if (clazz.equals(FlowReplaceModel.class)) {
            return FlowReplaceModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ErpCustomerModel.class)) {
            return ErpCustomerModelRealmProxy.getFieldNames();
        } else if (clazz.equals(CustomerContacts.class)) {
            return CustomerContactsRealmProxy.getFieldNames();
        } else if (clazz.equals(MyNotification.class)) {
            return MyNotificationRealmProxy.getFieldNames();
        } else if (clazz.equals(GoodsMessage.class)) {
            return GoodsMessageRealmProxy.getFieldNames();
        } else if (clazz.equals(MyMessageGroup.class)) {
            return MyMessageGroupRealmProxy.getFieldNames();
        } else if (clazz.equals(CustomerFields.class)) {
            return CustomerFieldsRealmProxy.getFieldNames();
        } else if (clazz.equals(MyCompany.class)) {
            return MyCompanyRealmProxy.getFieldNames();
        } else if (clazz.equals(SendWorkPlanConfig.class)) {
            return SendWorkPlanConfigRealmProxy.getFieldNames();
        } else if (clazz.equals(ErpGoodsTypeModel.class)) {
            return ErpGoodsTypeModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyProject.class)) {
            return MyProjectRealmProxy.getFieldNames();
        } else if (clazz.equals(SendTaskConfig.class)) {
            return SendTaskConfigRealmProxy.getFieldNames();
        } else if (clazz.equals(ProductBean.class)) {
            return ProductBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(MySurveyQuest.class)) {
            return MySurveyQuestRealmProxy.getFieldNames();
        } else if (clazz.equals(NewApplicationModel.class)) {
            return NewApplicationModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ErpLoadModel.class)) {
            return ErpLoadModelRealmProxy.getFieldNames();
        } else if (clazz.equals(CruiseShopTypeSaveDataBean.class)) {
            return CruiseShopTypeSaveDataBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(ErpFlowModel.class)) {
            return ErpFlowModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyFlow.class)) {
            return MyFlowRealmProxy.getFieldNames();
        } else if (clazz.equals(CustomerType.class)) {
            return CustomerTypeRealmProxy.getFieldNames();
        } else if (clazz.equals(PatrolStore.class)) {
            // PatrolStore, the 35th test here, is imported from the task.ui.model package. If the
            // class moves, the import at the top must change for this literal to compile, while
            // the proxy name PatrolStoreRealmProxy follows the simple class name and is not
            // affected by the package.
            return PatrolStoreRealmProxy.getFieldNames();
        } else if (clazz.equals(HistoricalSalaryModel.class)) {
            return HistoricalSalaryModelRealmProxy.getFieldNames();
        } else if (clazz.equals(PreferFlowTypeModel.class)) {
            return PreferFlowTypeModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MySurvey.class)) {
            return MySurveyRealmProxy.getFieldNames();
        } else if (clazz.equals(ProjectType.class)) {
            return ProjectTypeRealmProxy.getFieldNames();
        } else if (clazz.equals(ScheduleListModel.class)) {
            return ScheduleListModelRealmProxy.getFieldNames();
        } else if (clazz.equals(CartBean.class)) {
            return CartBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(TaskFlowType.class)) {
            return TaskFlowTypeRealmProxy.getFieldNames();
        } else if (clazz.equals(SupplierModel.class)) {
            return SupplierModelRealmProxy.getFieldNames();
        } else if (clazz.equals(SendBackConfig.class)) {
            return SendBackConfigRealmProxy.getFieldNames();
        } else if (clazz.equals(CartProductBean.class)) {
            return CartProductBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(MoneySpeciesModel.class)) {
            return MoneySpeciesModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyInvite.class)) {
            return MyInviteRealmProxy.getFieldNames();
        } else if (clazz.equals(MyUser.class)) {
            return MyUserRealmProxy.getFieldNames();
        } else if (clazz.equals(DraftModel.class)) {
            return DraftModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyBaseAll.class)) {
            return MyBaseAllRealmProxy.getFieldNames();
        } else if (clazz.equals(MyTaskType.class)) {
            return MyTaskTypeRealmProxy.getFieldNames();
        } else if (clazz.equals(MyMessage.class)) {
            return MyMessageRealmProxy.getFieldNames();
        } else if (clazz.equals(ErpGoodsModel.class)) {
            return ErpGoodsModelRealmProxy.getFieldNames();
        } else if (clazz.equals(OrgChange.class)) {
            return OrgChangeRealmProxy.getFieldNames();
        } else if (clazz.equals(MoneyAccountModel.class)) {
            return MoneyAccountModelRealmProxy.getFieldNames();
        } else if (clazz.equals(TemplateBean.class)) {
            return TemplateBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(MyBusiness.class)) {
            return MyBusinessRealmProxy.getFieldNames();
        } else if (clazz.equals(CategoryProductBean.class)) {
            return CategoryProductBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(MyExpenseDetail.class)) {
            return MyExpenseDetailRealmProxy.getFieldNames();
        } else if (clazz.equals(SalaryModel.class)) {
            return SalaryModelRealmProxy.getFieldNames();
        } else if (clazz.equals(InviteSenderModel.class)) {
            return InviteSenderModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyNewApplication.class)) {
            return MyNewApplicationRealmProxy.getFieldNames();
        } else if (clazz.equals(RelationData.class)) {
            return RelationDataRealmProxy.getFieldNames();
        } else if (clazz.equals(MyTaskFlow.class)) {
            return MyTaskFlowRealmProxy.getFieldNames();
        } else if (clazz.equals(MyOrganization.class)) {
            return MyOrganizationRealmProxy.getFieldNames();
        } else if (clazz.equals(TopicSummary.class)) {
            return TopicSummaryRealmProxy.getFieldNames();
        } else if (clazz.equals(MyVoteOption.class)) {
            return MyVoteOptionRealmProxy.getFieldNames();
        } else if (clazz.equals(PostFile.class)) {
            return PostFileRealmProxy.getFieldNames();
        } else if (clazz.equals(MyInformation.class)) {
            return MyInformationRealmProxy.getFieldNames();
        } else if (clazz.equals(CustomerMiddleTableModel.class)) {
            return CustomerMiddleTableModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyTaskGrade.class)) {
            return MyTaskGradeRealmProxy.getFieldNames();
        } else if (clazz.equals(MyWorkPlan.class)) {
            return MyWorkPlanRealmProxy.getFieldNames();
        } else if (clazz.equals(ApplicationOAAndErpModel.class)) {
            return ApplicationOAAndErpModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ConfigVersion.class)) {
            return ConfigVersionRealmProxy.getFieldNames();
        } else if (clazz.equals(MemberModel.class)) {
            return MemberModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyFlowTemplate.class)) {
            return MyFlowTemplateRealmProxy.getFieldNames();
        } else if (clazz.equals(UserChange.class)) {
            return UserChangeRealmProxy.getFieldNames();
        } else if (clazz.equals(MyBusinessSource.class)) {
            return MyBusinessSourceRealmProxy.getFieldNames();
        } else if (clazz.equals(File.class)) {
            // Because the list is returned without a copy, any change a caller makes to it acts on
            // the very object FileRealmProxy.getFieldNames returned. Whether that object can be
            // changed at all is decided by the proxy, not here.
            return FileRealmProxy.getFieldNames();
        } else if (clazz.equals(StockGoodsModel.class)) {
            return StockGoodsModelRealmProxy.getFieldNames();
        } else if (clazz.equals(BasicDataStateModel.class)) {
            return BasicDataStateModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyBusinessPhase.class)) {
            return MyBusinessPhaseRealmProxy.getFieldNames();
        } else if (clazz.equals(MyPlatformInfo.class)) {
            return MyPlatformInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(MessageGroupNumber.class)) {
            return MessageGroupNumberRealmProxy.getFieldNames();
        } else if (clazz.equals(FlowTypeItemModel.class)) {
            return FlowTypeItemModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MySignInfo.class)) {
            return MySignInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(MyTaskFlowListReplace.class)) {
            return MyTaskFlowListReplaceRealmProxy.getFieldNames();
        } else if (clazz.equals(GoodsBrandModel.class)) {
            return GoodsBrandModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ProductBatchDetailBean.class)) {
            return ProductBatchDetailBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(GuideLoadModel.class)) {
            return GuideLoadModelRealmProxy.getFieldNames();
        } else if (clazz.equals(PostPicture.class)) {
            return PostPictureRealmProxy.getFieldNames();
        } else if (clazz.equals(TaskFlowTemplate.class)) {
            return TaskFlowTemplateRealmProxy.getFieldNames();
        } else if (clazz.equals(AppControlModel.class)) {
            return AppControlModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyTask.class)) {
            // MyTask's field names come from MyTaskRealmProxy alone. The mediator never merges
            // lists from several proxies, even for classes that refer to one another, so each call
            // reflects exactly one class.
            return MyTaskRealmProxy.getFieldNames();
        } else if (clazz.equals(MyMessageInfo.class)) {
            return MyMessageInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(MyCustomer.class)) {
            return MyCustomerRealmProxy.getFieldNames();
        } else if (clazz.equals(AttendAddressListModel.class)) {
            return AttendAddressListModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyFlowAudit.class)) {
            return MyFlowAuditRealmProxy.getFieldNames();
        } else if (clazz.equals(FlowTypeModel.class)) {
            return FlowTypeModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyTaskReplace.class)) {
            return MyTaskReplaceRealmProxy.getFieldNames();
        } else if (clazz.equals(MyGroup.class)) {
            return MyGroupRealmProxy.getFieldNames();
        } else if (clazz.equals(SendBackBaseConfig.class)) {
            return SendBackBaseConfigRealmProxy.getFieldNames();
        } else if (clazz.equals(CommonlyUsedModel.class)) {
            return CommonlyUsedModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ChatLegacyInformation.class)) {
            return ChatLegacyInformationRealmProxy.getFieldNames();
        } else if (clazz.equals(MyCustomFlowField.class)) {
            // MyCustomFlowField is the last return in this chain; after it the if-chain ends with
            // no else block, and control continues to the throw that follows.
            return MyCustomFlowFieldRealmProxy.getFieldNames();
        }
        // This throw stands after the if-chain rather than in a final else. Every branch above
        // returns, so control reaches it only when all 105 tests have failed, which gives the same
        // behavior as the else form used by the other methods.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the table name the matching proxy's static getTableName reports for the model class.
     * Like getFieldNames it takes no transaction and depends only on the class. The proxies are
     * written here with the io.realm prefix, the mediator's own package, so these calls reach the
     * same classes that the other methods name without the prefix.
     */
    @Override
    public String getTableName(Class<? extends RealmObject> clazz) {
        // checkClass runs first here too, so a table name is only ever requested from a proxy for
        // a class it has accepted.
        checkClass(clazz);

        // The chain starts with MyTaskAssign and ends with MyCustomFlowField. A name lookup
        // therefore costs from 1 to 105 comparisons, and a class without a branch pays all 105
        // before the throw.
        if (clazz.equals(MyTaskAssign.class)) {
            return io.realm.MyTaskAssignRealmProxy.getTableName();
        } else if (clazz.equals(ToolsTemplateInfoModel.class)) {
            return io.realm.ToolsTemplateInfoModelRealmProxy.getTableName();
        } else if (clazz.equals(MySurveyQuestionOptionAnswer.class)) {
            return io.realm.MySurveyQuestionOptionAnswerRealmProxy.getTableName();
        } else if (clazz.equals(MyPost.class)) {
            return io.realm.MyPostRealmProxy.getTableName();
        } else if (clazz.equals(MyComment.class)) {
            return io.realm.MyCommentRealmProxy.getTableName();
        } else if (clazz.equals(AttendSignDetailModel.class)) {
            return io.realm.AttendSignDetailModelRealmProxy.getTableName();
        } else if (clazz.equals(WebResourceVersionParam.class)) {
            return io.realm.WebResourceVersionParamRealmProxy.getTableName();
        } else if (clazz.equals(MyPlatform.class)) {
            // The table name comes from MyPlatformRealmProxy, not from MyPlatform.class.getName()
            // or getSimpleName(). The mediator never derives a name from the Class object itself,
            // so the name a caller sees is whatever the proxy reports, whatever the Java class is
            // called.
            return io.realm.MyPlatformRealmProxy.getTableName();
        } else if (clazz.equals(MyRemindOption.class)) {
            return io.realm.MyRemindOptionRealmProxy.getTableName();
        } else if (clazz.equals(MyMedia.class)) {
            return io.realm.MyMediaRealmProxy.getTableName();
        } else if (clazz.equals(ErpNewGoodsModel.class)) {
            return io.realm.ErpNewGoodsModelRealmProxy.getTableName();
        } else if (clazz.equals(H5ResourceVersionParam.class)) {
            return io.realm.H5ResourceVersionParamRealmProxy.getTableName();
        } else if (clazz.equals(GoodsModel.class)) {
            return io.realm.GoodsModelRealmProxy.getTableName();
        } else if (clazz.equals(BaseOption.class)) {
            return io.realm.BaseOptionRealmProxy.getTableName();
        } else if (clazz.equals(FlowReplaceModel.class)) {
            return io.realm.FlowReplaceModelRealmProxy.getTableName();
        } else if (clazz.equals(ErpCustomerModel.class)) {
            return io.realm.ErpCustomerModelRealmProxy.getTableName();
        } else if (clazz.equals(CustomerContacts.class)) {
            return io.realm.CustomerContactsRealmProxy.getTableName();
        } else if (clazz.equals(MyNotification.class)) {
            return io.realm.MyNotificationRealmProxy.getTableName();
        } else if (clazz.equals(GoodsMessage.class)) {
            return io.realm.GoodsMessageRealmProxy.getTableName();
        } else if (clazz.equals(MyMessageGroup.class)) {
            return io.realm.MyMessageGroupRealmProxy.getTableName();
        } else if (clazz.equals(CustomerFields.class)) {
            return io.realm.CustomerFieldsRealmProxy.getTableName();
        } else if (clazz.equals(MyCompany.class)) {
            return io.realm.MyCompanyRealmProxy.getTableName();
        } else if (clazz.equals(SendWorkPlanConfig.class)) {
            return io.realm.SendWorkPlanConfigRealmProxy.getTableName();
        } else if (clazz.equals(ErpGoodsTypeModel.class)) {
            return io.realm.ErpGoodsTypeModelRealmProxy.getTableName();
        } else if (clazz.equals(MyProject.class)) {
            return io.realm.MyProjectRealmProxy.getTableName();
        } else if (clazz.equals(SendTaskConfig.class)) {
            return io.realm.SendTaskConfigRealmProxy.getTableName();
        } else if (clazz.equals(ProductBean.class)) {
            return io.realm.ProductBeanRealmProxy.getTableName();
        } else if (clazz.equals(MySurveyQuest.class)) {
            return io.realm.MySurveyQuestRealmProxy.getTableName();
        } else if (clazz.equals(NewApplicationModel.class)) {
            return io.realm.NewApplicationModelRealmProxy.getTableName();
        } else if (clazz.equals(ErpLoadModel.class)) {
            return io.realm.ErpLoadModelRealmProxy.getTableName();
        } else if (clazz.equals(CruiseShopTypeSaveDataBean.class)) {
            return io.realm.CruiseShopTypeSaveDataBeanRealmProxy.getTableName();
        } else if (clazz.equals(ErpFlowModel.class)) {
            return io.realm.ErpFlowModelRealmProxy.getTableName();
        } else if (clazz.equals(MyFlow.class)) {
            return io.realm.MyFlowRealmProxy.getTableName();
        } else if (clazz.equals(CustomerType.class)) {
            return io.realm.CustomerTypeRealmProxy.getTableName();
        } else if (clazz.equals(PatrolStore.class)) {
            return io.realm.PatrolStoreRealmProxy.getTableName();
        } else if (clazz.equals(HistoricalSalaryModel.class)) {
            return io.realm.HistoricalSalaryModelRealmProxy.getTableName();
        } else if (clazz.equals(PreferFlowTypeModel.class)) {
            return io.realm.PreferFlowTypeModelRealmProxy.getTableName();
        } else if (clazz.equals(MySurvey.class)) {
            return io.realm.MySurveyRealmProxy.getTableName();
        } else if (clazz.equals(ProjectType.class)) {
            return io.realm.ProjectTypeRealmProxy.getTableName();
        } else if (clazz.equals(ScheduleListModel.class)) {
            return io.realm.ScheduleListModelRealmProxy.getTableName();
        } else if (clazz.equals(CartBean.class)) {
            return io.realm.CartBeanRealmProxy.getTableName();
        } else if (clazz.equals(TaskFlowType.class)) {
            return io.realm.TaskFlowTypeRealmProxy.getTableName();
        } else if (clazz.equals(SupplierModel.class)) {
            return io.realm.SupplierModelRealmProxy.getTableName();
        } else if (clazz.equals(SendBackConfig.class)) {
            return io.realm.SendBackConfigRealmProxy.getTableName();
        } else if (clazz.equals(CartProductBean.class)) {
            return io.realm.CartProductBeanRealmProxy.getTableName();
        } else if (clazz.equals(MoneySpeciesModel.class)) {
            return io.realm.MoneySpeciesModelRealmProxy.getTableName();
        } else if (clazz.equals(MyInvite.class)) {
            return io.realm.MyInviteRealmProxy.getTableName();
        } else if (clazz.equals(MyUser.class)) {
            return io.realm.MyUserRealmProxy.getTableName();
        } else if (clazz.equals(DraftModel.class)) {
            return io.realm.DraftModelRealmProxy.getTableName();
        } else if (clazz.equals(MyBaseAll.class)) {
            return io.realm.MyBaseAllRealmProxy.getTableName();
        } else if (clazz.equals(MyTaskType.class)) {
            return io.realm.MyTaskTypeRealmProxy.getTableName();
        } else if (clazz.equals(MyMessage.class)) {
            return io.realm.MyMessageRealmProxy.getTableName();
        } else if (clazz.equals(ErpGoodsModel.class)) {
            return io.realm.ErpGoodsModelRealmProxy.getTableName();
        } else if (clazz.equals(OrgChange.class)) {
            return io.realm.OrgChangeRealmProxy.getTableName();
        } else if (clazz.equals(MoneyAccountModel.class)) {
            return io.realm.MoneyAccountModelRealmProxy.getTableName();
        } else if (clazz.equals(TemplateBean.class)) {
            return io.realm.TemplateBeanRealmProxy.getTableName();
        } else if (clazz.equals(MyBusiness.class)) {
            return io.realm.MyBusinessRealmProxy.getTableName();
        } else if (clazz.equals(CategoryProductBean.class)) {
            return io.realm.CategoryProductBeanRealmProxy.getTableName();
        } else if (clazz.equals(MyExpenseDetail.class)) {
            return io.realm.MyExpenseDetailRealmProxy.getTableName();
        } else if (clazz.equals(SalaryModel.class)) {
            return io.realm.SalaryModelRealmProxy.getTableName();
        } else if (clazz.equals(InviteSenderModel.class)) {
            return io.realm.InviteSenderModelRealmProxy.getTableName();
        } else if (clazz.equals(MyNewApplication.class)) {
            return io.realm.MyNewApplicationRealmProxy.getTableName();
        } else if (clazz.equals(RelationData.class)) {
            return io.realm.RelationDataRealmProxy.getTableName();
        } else if (clazz.equals(MyTaskFlow.class)) {
            return io.realm.MyTaskFlowRealmProxy.getTableName();
        } else if (clazz.equals(MyOrganization.class)) {
            return io.realm.MyOrganizationRealmProxy.getTableName();
        } else if (clazz.equals(TopicSummary.class)) {
            return io.realm.TopicSummaryRealmProxy.getTableName();
        } else if (clazz.equals(MyVoteOption.class)) {
            return io.realm.MyVoteOptionRealmProxy.getTableName();
        } else if (clazz.equals(PostFile.class)) {
            return io.realm.PostFileRealmProxy.getTableName();
        } else if (clazz.equals(MyInformation.class)) {
            return io.realm.MyInformationRealmProxy.getTableName();
        } else if (clazz.equals(CustomerMiddleTableModel.class)) {
            return io.realm.CustomerMiddleTableModelRealmProxy.getTableName();
        } else if (clazz.equals(MyTaskGrade.class)) {
            return io.realm.MyTaskGradeRealmProxy.getTableName();
        } else if (clazz.equals(MyWorkPlan.class)) {
            return io.realm.MyWorkPlanRealmProxy.getTableName();
        } else if (clazz.equals(ApplicationOAAndErpModel.class)) {
            return io.realm.ApplicationOAAndErpModelRealmProxy.getTableName();
        } else if (clazz.equals(ConfigVersion.class)) {
            return io.realm.ConfigVersionRealmProxy.getTableName();
        } else if (clazz.equals(MemberModel.class)) {
            return io.realm.MemberModelRealmProxy.getTableName();
        } else if (clazz.equals(MyFlowTemplate.class)) {
            return io.realm.MyFlowTemplateRealmProxy.getTableName();
        } else if (clazz.equals(UserChange.class)) {
            return io.realm.UserChangeRealmProxy.getTableName();
        } else if (clazz.equals(MyBusinessSource.class)) {
            return io.realm.MyBusinessSourceRealmProxy.getTableName();
        } else if (clazz.equals(File.class)) {
            // io.realm.FileRealmProxy and the FileRealmProxy used unqualified in createTable are
            // the same class, since both resolve inside package io.realm; the prefix changes
            // nothing about which method runs.
            return io.realm.FileRealmProxy.getTableName();
        } else if (clazz.equals(StockGoodsModel.class)) {
            return io.realm.StockGoodsModelRealmProxy.getTableName();
        } else if (clazz.equals(BasicDataStateModel.class)) {
            return io.realm.BasicDataStateModelRealmProxy.getTableName();
        } else if (clazz.equals(MyBusinessPhase.class)) {
            return io.realm.MyBusinessPhaseRealmProxy.getTableName();
        } else if (clazz.equals(MyPlatformInfo.class)) {
            return io.realm.MyPlatformInfoRealmProxy.getTableName();
        } else if (clazz.equals(MessageGroupNumber.class)) {
            return io.realm.MessageGroupNumberRealmProxy.getTableName();
        } else if (clazz.equals(FlowTypeItemModel.class)) {
            return io.realm.FlowTypeItemModelRealmProxy.getTableName();
        } else if (clazz.equals(MySignInfo.class)) {
            return io.realm.MySignInfoRealmProxy.getTableName();
        } else if (clazz.equals(MyTaskFlowListReplace.class)) {
            return io.realm.MyTaskFlowListReplaceRealmProxy.getTableName();
        } else if (clazz.equals(GoodsBrandModel.class)) {
            return io.realm.GoodsBrandModelRealmProxy.getTableName();
        } else if (clazz.equals(ProductBatchDetailBean.class)) {
            return io.realm.ProductBatchDetailBeanRealmProxy.getTableName();
        } else if (clazz.equals(GuideLoadModel.class)) {
            return io.realm.GuideLoadModelRealmProxy.getTableName();
        } else if (clazz.equals(PostPicture.class)) {
            return io.realm.PostPictureRealmProxy.getTableName();
        } else if (clazz.equals(TaskFlowTemplate.class)) {
            return io.realm.TaskFlowTemplateRealmProxy.getTableName();
        } else if (clazz.equals(AppControlModel.class)) {
            return io.realm.AppControlModelRealmProxy.getTableName();
        } else if (clazz.equals(MyTask.class)) {
            return io.realm.MyTaskRealmProxy.getTableName();
        } else if (clazz.equals(MyMessageInfo.class)) {
            return io.realm.MyMessageInfoRealmProxy.getTableName();
        } else if (clazz.equals(MyCustomer.class)) {
            return io.realm.MyCustomerRealmProxy.getTableName();
        } else if (clazz.equals(AttendAddressListModel.class)) {
            return io.realm.AttendAddressListModelRealmProxy.getTableName();
        } else if (clazz.equals(MyFlowAudit.class)) {
            return io.realm.MyFlowAuditRealmProxy.getTableName();
        } else if (clazz.equals(FlowTypeModel.class)) {
            return io.realm.FlowTypeModelRealmProxy.getTableName();
        } else if (clazz.equals(MyTaskReplace.class)) {
            return io.realm.MyTaskReplaceRealmProxy.getTableName();
        } else if (clazz.equals(MyGroup.class)) {
            return io.realm.MyGroupRealmProxy.getTableName();
        } else if (clazz.equals(SendBackBaseConfig.class)) {
            return io.realm.SendBackBaseConfigRealmProxy.getTableName();
        } else if (clazz.equals(CommonlyUsedModel.class)) {
            return io.realm.CommonlyUsedModelRealmProxy.getTableName();
        } else if (clazz.equals(ChatLegacyInformation.class)) {
            return io.realm.ChatLegacyInformationRealmProxy.getTableName();
        } else if (clazz.equals(MyCustomFlowField.class)) {
            // MyCustomFlowField's branch is the last here. Without it the class would stay in
            // MODEL_CLASSES yet have no table name, and this method would throw for it at the next
            // statement.
            return io.realm.MyCustomFlowFieldRealmProxy.getTableName();
        } else {
            // Table names are produced only for listed classes; an unlisted class gets the
            // exception, never an empty or guessed name.
            throw getMissingProxyClassException(clazz);
        }
    }

  /**
   * Holds the model classes this module reports through getModelClasses. It is final and assigned
   * exactly once in the static initializer below, wrapped as unmodifiable, so every caller sees
   * the same set and none can change it; add, remove or clear on it throws
   * UnsupportedOperationException.
   */
  private static final Set<Class<? extends RealmObject>> MODEL_CLASSES;

  static {
    // A HashSet is filled first and only then wrapped and published, so MODEL_CLASSES is complete
    // before any code can read it. HashSet keeps no insertion order, so the order of the add calls
    // below does not carry into iteration order, and code iterating the set cannot rely on it.
    Set<Class<? extends RealmObject>> modelClasses = new HashSet<Class<? extends RealmObject>>();
    // Adding a model class takes ten edits in this file: one add call here and one branch in each
    // of the nine dispatch chains, createTable, validateTable, getFieldNames, getTableName,
    // newInstance, copyOrUpdate, createOrUpdateUsingJsonObject, createUsingJsonStream and
    // createDetachedCopy. Nothing at compile time checks that the ten agree; a forgotten branch
    // shows up only when that one operation is asked for the class and reaches its throw.
    modelClasses.add(MyTaskAssign.class);
    modelClasses.add(ToolsTemplateInfoModel.class);
    modelClasses.add(MySurveyQuestionOptionAnswer.class);
    modelClasses.add(MyPost.class);
    modelClasses.add(MyComment.class);
    modelClasses.add(AttendSignDetailModel.class);
    modelClasses.add(WebResourceVersionParam.class);
    modelClasses.add(MyPlatform.class);
    modelClasses.add(MyRemindOption.class);
    modelClasses.add(MyMedia.class);
    modelClasses.add(ErpNewGoodsModel.class);
    modelClasses.add(H5ResourceVersionParam.class);
    modelClasses.add(GoodsModel.class);
    modelClasses.add(BaseOption.class);
    modelClasses.add(FlowReplaceModel.class);
    modelClasses.add(ErpCustomerModel.class);
    modelClasses.add(CustomerContacts.class);
    modelClasses.add(MyNotification.class);
    modelClasses.add(GoodsMessage.class);
    modelClasses.add(MyMessageGroup.class);
    modelClasses.add(CustomerFields.class);
    modelClasses.add(MyCompany.class);
    modelClasses.add(SendWorkPlanConfig.class);
    modelClasses.add(ErpGoodsTypeModel.class);
    modelClasses.add(MyProject.class);
    modelClasses.add(SendTaskConfig.class);
    modelClasses.add(ProductBean.class);
    modelClasses.add(MySurveyQuest.class);
    modelClasses.add(NewApplicationModel.class);
    modelClasses.add(ErpLoadModel.class);
    modelClasses.add(CruiseShopTypeSaveDataBean.class);
    modelClasses.add(ErpFlowModel.class);
    modelClasses.add(MyFlow.class);
    modelClasses.add(CustomerType.class);
    // The order of these add calls has no effect on the set. It only keeps this list easy to
    // compare by eye with the dispatch chains, where PatrolStore is likewise the 35th entry after
    // MyTaskAssign.
    modelClasses.add(PatrolStore.class);
    modelClasses.add(HistoricalSalaryModel.class);
    modelClasses.add(PreferFlowTypeModel.class);
    modelClasses.add(MySurvey.class);
    modelClasses.add(ProjectType.class);
    modelClasses.add(ScheduleListModel.class);
    modelClasses.add(CartBean.class);
    modelClasses.add(TaskFlowType.class);
    modelClasses.add(SupplierModel.class);
    modelClasses.add(SendBackConfig.class);
    modelClasses.add(CartProductBean.class);
    modelClasses.add(MoneySpeciesModel.class);
    modelClasses.add(MyInvite.class);
    modelClasses.add(MyUser.class);
    modelClasses.add(DraftModel.class);
    modelClasses.add(MyBaseAll.class);
    modelClasses.add(MyTaskType.class);
    modelClasses.add(MyMessage.class);
    // ErpGoodsModel and ErpNewGoodsModel, added earlier, are separate elements. Membership is by
    // Class object, so classes with similar names or in related packages never merge into one
    // entry.
    modelClasses.add(ErpGoodsModel.class);
    modelClasses.add(OrgChange.class);
    modelClasses.add(MoneyAccountModel.class);
    modelClasses.add(TemplateBean.class);
    modelClasses.add(MyBusiness.class);
    modelClasses.add(CategoryProductBean.class);
    modelClasses.add(MyExpenseDetail.class);
    modelClasses.add(SalaryModel.class);
    modelClasses.add(InviteSenderModel.class);
    modelClasses.add(MyNewApplication.class);
    modelClasses.add(RelationData.class);
    modelClasses.add(MyTaskFlow.class);
    modelClasses.add(MyOrganization.class);
    modelClasses.add(TopicSummary.class);
    modelClasses.add(MyVoteOption.class);
    modelClasses.add(PostFile.class);
    modelClasses.add(MyInformation.class);
    modelClasses.add(CustomerMiddleTableModel.class);
    modelClasses.add(MyTaskGrade.class);
    modelClasses.add(MyWorkPlan.class);
    modelClasses.add(ApplicationOAAndErpModel.class);
    modelClasses.add(ConfigVersion.class);
    modelClasses.add(MemberModel.class);
    modelClasses.add(MyFlowTemplate.class);
    modelClasses.add(UserChange.class);
    modelClasses.add(MyBusinessSource.class);
    // File.class here is the imported model class, the same one createTable and the other chains
    // dispatch on, so the set and the chains agree on which File is meant.
    modelClasses.add(File.class);
    modelClasses.add(StockGoodsModel.class);
    modelClasses.add(BasicDataStateModel.class);
    modelClasses.add(MyBusinessPhase.class);
    modelClasses.add(MyPlatformInfo.class);
    modelClasses.add(MessageGroupNumber.class);
    modelClasses.add(FlowTypeItemModel.class);
    modelClasses.add(MySignInfo.class);
    modelClasses.add(MyTaskFlowListReplace.class);
    modelClasses.add(GoodsBrandModel.class);
    modelClasses.add(ProductBatchDetailBean.class);
    modelClasses.add(GuideLoadModel.class);
    modelClasses.add(PostPicture.class);
    modelClasses.add(TaskFlowTemplate.class);
    modelClasses.add(AppControlModel.class);
    // Class does not override equals or hashCode, so HashSet lookups on these entries use
    // identity. A contains call on MODEL_CLASSES is therefore a constant-time hash lookup, unlike
    // the linear chains of up to 105 comparisons elsewhere in this class.
    modelClasses.add(MyTask.class);
    modelClasses.add(MyMessageInfo.class);
    modelClasses.add(MyCustomer.class);
    modelClasses.add(AttendAddressListModel.class);
    modelClasses.add(MyFlowAudit.class);
    modelClasses.add(FlowTypeModel.class);
    modelClasses.add(MyTaskReplace.class);
    modelClasses.add(MyGroup.class);
    modelClasses.add(SendBackBaseConfig.class);
    modelClasses.add(CommonlyUsedModel.class);
    modelClasses.add(ChatLegacyInformation.class);
    // MyCustomFlowField is the 105th add call, matching the 105 branches in each chain. The set
    // holds 105 elements only if no class was added twice; HashSet drops a repeated add without
    // any error, so a duplicate would shrink the set silently.
    modelClasses.add(MyCustomFlowField.class);
    // unmodifiableSet returns a read-only view over modelClasses. That local goes out of scope
    // when the initializer ends, so no code keeps a writable reference and the view cannot change
    // after class initialization.
    MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
  }

  /**
   * Builds a new proxy instance for the model class, giving the caller's ColumnInfo to the proxy's
   * constructor unchanged, and returns it typed as E. The suppressed unchecked warning comes from
   * the final (E) cast: object is declared as RealmObject and the compiler cannot prove it is an
   * E. This method never inspects the ColumnInfo, so the caller decides which one each new proxy
   * carries.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <E extends RealmObject> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
    // checkClass runs first, so no proxy constructor is reached for a class it refuses.
    checkClass(clazz);
    // Declared as RealmObject rather than E so one variable can take every branch's result. Each
    // path either assigns it exactly once or throws, which is what Java's definite-assignment rule
    // needs before the return at the end reads it.
    RealmObject object;
    // Each branch constructs the proxy and passes it through clazz.cast, which succeeds only if
    // the new object is an instance of clazz and otherwise throws ClassCastException before any
    // mistyped object leaves the method.
    if (clazz.equals(MyTaskAssign.class)) {
      // Unlike the other chains, this one does not return inside each branch; it assigns object
      // and falls through to the single return at the end. That shape is what allows the last
      // class to be handled inside the else block below.
      object = clazz.cast(new MyTaskAssignRealmProxy(columnInfo));
    } else if (clazz.equals(ToolsTemplateInfoModel.class)) {
      object = clazz.cast(new ToolsTemplateInfoModelRealmProxy(columnInfo));
    } else if (clazz.equals(MySurveyQuestionOptionAnswer.class)) {
      object = clazz.cast(new MySurveyQuestionOptionAnswerRealmProxy(columnInfo));
    } else if (clazz.equals(MyPost.class)) {
      object = clazz.cast(new MyPostRealmProxy(columnInfo));
    } else if (clazz.equals(MyComment.class)) {
      object = clazz.cast(new MyCommentRealmProxy(columnInfo));
    } else if (clazz.equals(AttendSignDetailModel.class)) {
      object = clazz.cast(new AttendSignDetailModelRealmProxy(columnInfo));
    } else if (clazz.equals(WebResourceVersionParam.class)) {
      object = clazz.cast(new WebResourceVersionParamRealmProxy(columnInfo));
    } else if (clazz.equals(MyPlatform.class)) {
      object = clazz.cast(new MyPlatformRealmProxy(columnInfo));
    } else if (clazz.equals(MyRemindOption.class)) {
      object = clazz.cast(new MyRemindOptionRealmProxy(columnInfo));
    } else if (clazz.equals(MyMedia.class)) {
      object = clazz.cast(new MyMediaRealmProxy(columnInfo));
    } else if (clazz.equals(ErpNewGoodsModel.class)) {
      object = clazz.cast(new ErpNewGoodsModelRealmProxy(columnInfo));
    } else if (clazz.equals(H5ResourceVersionParam.class)) {
      object = clazz.cast(new H5ResourceVersionParamRealmProxy(columnInfo));
    } else if (clazz.equals(GoodsModel.class)) {
      object = clazz.cast(new GoodsModelRealmProxy(columnInfo));
    } else if (clazz.equals(BaseOption.class)) {
      object = clazz.cast(new BaseOptionRealmProxy(columnInfo));
    } else if (clazz.equals(FlowReplaceModel.class)) {
      object = clazz.cast(new FlowReplaceModelRealmProxy(columnInfo));
    } else if (clazz.equals(ErpCustomerModel.class)) {
      object = clazz.cast(new ErpCustomerModelRealmProxy(columnInfo));
    } else if (clazz.equals(CustomerContacts.class)) {
      object = clazz.cast(new CustomerContactsRealmProxy(columnInfo));
    } else if (clazz.equals(MyNotification.class)) {
      object = clazz.cast(new MyNotificationRealmProxy(columnInfo));
    } else if (clazz.equals(GoodsMessage.class)) {
      object = clazz.cast(new GoodsMessageRealmProxy(columnInfo));
    } else if (clazz.equals(MyMessageGroup.class)) {
      object = clazz.cast(new MyMessageGroupRealmProxy(columnInfo));
    } else if (clazz.equals(CustomerFields.class)) {
      object = clazz.cast(new CustomerFieldsRealmProxy(columnInfo));
    } else if (clazz.equals(MyCompany.class)) {
      object = clazz.cast(new MyCompanyRealmProxy(columnInfo));
    } else if (clazz.equals(SendWorkPlanConfig.class)) {
      object = clazz.cast(new SendWorkPlanConfigRealmProxy(columnInfo));
    } else if (clazz.equals(ErpGoodsTypeModel.class)) {
      object = clazz.cast(new ErpGoodsTypeModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyProject.class)) {
      object = clazz.cast(new MyProjectRealmProxy(columnInfo));
    } else if (clazz.equals(SendTaskConfig.class)) {
      object = clazz.cast(new SendTaskConfigRealmProxy(columnInfo));
    } else if (clazz.equals(ProductBean.class)) {
      object = clazz.cast(new ProductBeanRealmProxy(columnInfo));
    } else if (clazz.equals(MySurveyQuest.class)) {
      object = clazz.cast(new MySurveyQuestRealmProxy(columnInfo));
    } else if (clazz.equals(NewApplicationModel.class)) {
      object = clazz.cast(new NewApplicationModelRealmProxy(columnInfo));
    } else if (clazz.equals(ErpLoadModel.class)) {
      object = clazz.cast(new ErpLoadModelRealmProxy(columnInfo));
    } else if (clazz.equals(CruiseShopTypeSaveDataBean.class)) {
      object = clazz.cast(new CruiseShopTypeSaveDataBeanRealmProxy(columnInfo));
    } else if (clazz.equals(ErpFlowModel.class)) {
      object = clazz.cast(new ErpFlowModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyFlow.class)) {
      object = clazz.cast(new MyFlowRealmProxy(columnInfo));
    } else if (clazz.equals(CustomerType.class)) {
      object = clazz.cast(new CustomerTypeRealmProxy(columnInfo));
    } else if (clazz.equals(PatrolStore.class)) {
      object = clazz.cast(new PatrolStoreRealmProxy(columnInfo));
    } else if (clazz.equals(HistoricalSalaryModel.class)) {
      object = clazz.cast(new HistoricalSalaryModelRealmProxy(columnInfo));
    } else if (clazz.equals(PreferFlowTypeModel.class)) {
      object = clazz.cast(new PreferFlowTypeModelRealmProxy(columnInfo));
    } else if (clazz.equals(MySurvey.class)) {
      object = clazz.cast(new MySurveyRealmProxy(columnInfo));
    } else if (clazz.equals(ProjectType.class)) {
      object = clazz.cast(new ProjectTypeRealmProxy(columnInfo));
    } else if (clazz.equals(ScheduleListModel.class)) {
      object = clazz.cast(new ScheduleListModelRealmProxy(columnInfo));
    } else if (clazz.equals(CartBean.class)) {
      object = clazz.cast(new CartBeanRealmProxy(columnInfo));
    } else if (clazz.equals(TaskFlowType.class)) {
      object = clazz.cast(new TaskFlowTypeRealmProxy(columnInfo));
    } else if (clazz.equals(SupplierModel.class)) {
      object = clazz.cast(new SupplierModelRealmProxy(columnInfo));
    } else if (clazz.equals(SendBackConfig.class)) {
      object = clazz.cast(new SendBackConfigRealmProxy(columnInfo));
    } else if (clazz.equals(CartProductBean.class)) {
      object = clazz.cast(new CartProductBeanRealmProxy(columnInfo));
    } else if (clazz.equals(MoneySpeciesModel.class)) {
      object = clazz.cast(new MoneySpeciesModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyInvite.class)) {
      object = clazz.cast(new MyInviteRealmProxy(columnInfo));
    } else if (clazz.equals(MyUser.class)) {
      object = clazz.cast(new MyUserRealmProxy(columnInfo));
    } else if (clazz.equals(DraftModel.class)) {
      object = clazz.cast(new DraftModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyBaseAll.class)) {
      object = clazz.cast(new MyBaseAllRealmProxy(columnInfo));
    } else if (clazz.equals(MyTaskType.class)) {
      object = clazz.cast(new MyTaskTypeRealmProxy(columnInfo));
    } else if (clazz.equals(MyMessage.class)) {
      object = clazz.cast(new MyMessageRealmProxy(columnInfo));
    } else if (clazz.equals(ErpGoodsModel.class)) {
      object = clazz.cast(new ErpGoodsModelRealmProxy(columnInfo));
    } else if (clazz.equals(OrgChange.class)) {
      object = clazz.cast(new OrgChangeRealmProxy(columnInfo));
    } else if (clazz.equals(MoneyAccountModel.class)) {
      object = clazz.cast(new MoneyAccountModelRealmProxy(columnInfo));
    } else if (clazz.equals(TemplateBean.class)) {
      object = clazz.cast(new TemplateBeanRealmProxy(columnInfo));
    } else if (clazz.equals(MyBusiness.class)) {
      object = clazz.cast(new MyBusinessRealmProxy(columnInfo));
    } else if (clazz.equals(CategoryProductBean.class)) {
      object = clazz.cast(new CategoryProductBeanRealmProxy(columnInfo));
    } else if (clazz.equals(MyExpenseDetail.class)) {
      object = clazz.cast(new MyExpenseDetailRealmProxy(columnInfo));
    } else if (clazz.equals(SalaryModel.class)) {
      object = clazz.cast(new SalaryModelRealmProxy(columnInfo));
    } else if (clazz.equals(InviteSenderModel.class)) {
      object = clazz.cast(new InviteSenderModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyNewApplication.class)) {
      object = clazz.cast(new MyNewApplicationRealmProxy(columnInfo));
    } else if (clazz.equals(RelationData.class)) {
      object = clazz.cast(new RelationDataRealmProxy(columnInfo));
    } else if (clazz.equals(MyTaskFlow.class)) {
      object = clazz.cast(new MyTaskFlowRealmProxy(columnInfo));
    } else if (clazz.equals(MyOrganization.class)) {
      object = clazz.cast(new MyOrganizationRealmProxy(columnInfo));
    } else if (clazz.equals(TopicSummary.class)) {
      object = clazz.cast(new TopicSummaryRealmProxy(columnInfo));
    } else if (clazz.equals(MyVoteOption.class)) {
      object = clazz.cast(new MyVoteOptionRealmProxy(columnInfo));
    } else if (clazz.equals(PostFile.class)) {
      object = clazz.cast(new PostFileRealmProxy(columnInfo));
    } else if (clazz.equals(MyInformation.class)) {
      object = clazz.cast(new MyInformationRealmProxy(columnInfo));
    } else if (clazz.equals(CustomerMiddleTableModel.class)) {
      object = clazz.cast(new CustomerMiddleTableModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyTaskGrade.class)) {
      object = clazz.cast(new MyTaskGradeRealmProxy(columnInfo));
    } else if (clazz.equals(MyWorkPlan.class)) {
      object = clazz.cast(new MyWorkPlanRealmProxy(columnInfo));
    } else if (clazz.equals(ApplicationOAAndErpModel.class)) {
      object = clazz.cast(new ApplicationOAAndErpModelRealmProxy(columnInfo));
    } else if (clazz.equals(ConfigVersion.class)) {
      object = clazz.cast(new ConfigVersionRealmProxy(columnInfo));
    } else if (clazz.equals(MemberModel.class)) {
      object = clazz.cast(new MemberModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyFlowTemplate.class)) {
      object = clazz.cast(new MyFlowTemplateRealmProxy(columnInfo));
    } else if (clazz.equals(UserChange.class)) {
      object = clazz.cast(new UserChangeRealmProxy(columnInfo));
    } else if (clazz.equals(MyBusinessSource.class)) {
      object = clazz.cast(new MyBusinessSourceRealmProxy(columnInfo));
    } else if (clazz.equals(File.class)) {
      // new FileRealmProxy(columnInfo) creates a fresh object on every call. Nothing is cached or
      // reused here, so two calls with the same class and the same ColumnInfo yield two distinct
      // instances.
      object = clazz.cast(new FileRealmProxy(columnInfo));
    } else if (clazz.equals(StockGoodsModel.class)) {
      object = clazz.cast(new StockGoodsModelRealmProxy(columnInfo));
    } else if (clazz.equals(BasicDataStateModel.class)) {
      object = clazz.cast(new BasicDataStateModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyBusinessPhase.class)) {
      object = clazz.cast(new MyBusinessPhaseRealmProxy(columnInfo));
    } else if (clazz.equals(MyPlatformInfo.class)) {
      object = clazz.cast(new MyPlatformInfoRealmProxy(columnInfo));
    } else if (clazz.equals(MessageGroupNumber.class)) {
      object = clazz.cast(new MessageGroupNumberRealmProxy(columnInfo));
    } else if (clazz.equals(FlowTypeItemModel.class)) {
      object = clazz.cast(new FlowTypeItemModelRealmProxy(columnInfo));
    } else if (clazz.equals(MySignInfo.class)) {
      object = clazz.cast(new MySignInfoRealmProxy(columnInfo));
    } else if (clazz.equals(MyTaskFlowListReplace.class)) {
      object = clazz.cast(new MyTaskFlowListReplaceRealmProxy(columnInfo));
    } else if (clazz.equals(GoodsBrandModel.class)) {
      object = clazz.cast(new GoodsBrandModelRealmProxy(columnInfo));
    } else if (clazz.equals(ProductBatchDetailBean.class)) {
      object = clazz.cast(new ProductBatchDetailBeanRealmProxy(columnInfo));
    } else if (clazz.equals(GuideLoadModel.class)) {
      object = clazz.cast(new GuideLoadModelRealmProxy(columnInfo));
    } else if (clazz.equals(PostPicture.class)) {
      object = clazz.cast(new PostPictureRealmProxy(columnInfo));
    } else if (clazz.equals(TaskFlowTemplate.class)) {
      object = clazz.cast(new TaskFlowTemplateRealmProxy(columnInfo));
    } else if (clazz.equals(AppControlModel.class)) {
      object = clazz.cast(new AppControlModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyTask.class)) {
      // MyTask is constructed after 93 failed comparisons. The constructor receives exactly the
      // columnInfo argument; the mediator does not look one up from the class, so passing the
      // ColumnInfo of another class would reach MyTaskRealmProxy as given.
      object = clazz.cast(new MyTaskRealmProxy(columnInfo));
    } else if (clazz.equals(MyMessageInfo.class)) {
      object = clazz.cast(new MyMessageInfoRealmProxy(columnInfo));
    } else if (clazz.equals(MyCustomer.class)) {
      object = clazz.cast(new MyCustomerRealmProxy(columnInfo));
    } else if (clazz.equals(AttendAddressListModel.class)) {
      object = clazz.cast(new AttendAddressListModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyFlowAudit.class)) {
      object = clazz.cast(new MyFlowAuditRealmProxy(columnInfo));
    } else if (clazz.equals(FlowTypeModel.class)) {
      object = clazz.cast(new FlowTypeModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyTaskReplace.class)) {
      object = clazz.cast(new MyTaskReplaceRealmProxy(columnInfo));
    } else if (clazz.equals(MyGroup.class)) {
      object = clazz.cast(new MyGroupRealmProxy(columnInfo));
    } else if (clazz.equals(SendBackBaseConfig.class)) {
      object = clazz.cast(new SendBackBaseConfigRealmProxy(columnInfo));
    } else if (clazz.equals(CommonlyUsedModel.class)) {
      object = clazz.cast(new CommonlyUsedModelRealmProxy(columnInfo));
    } else if (clazz.equals(ChatLegacyInformation.class)) {
      // ChatLegacyInformation is the 104th test and the last class handled by an else-if here; the
      // 105th class is handled inside the else block that follows.
      object = clazz.cast(new ChatLegacyInformationRealmProxy(columnInfo));
    } else {
      // The last class gets inverted handling: instead of one more else-if, the else block throws
      // for anything that is not MyCustomFlowField and otherwise goes on to build its proxy. The
      // outcome matches the else-if form elsewhere: MyCustomFlowField is still the 105th
      // comparison, and an unknown class fails that same comparison and throws.
      if (!clazz.equals(MyCustomFlowField.class)) {
        // Throwing here leaves object unassigned, which Java accepts because control never reaches
        // the return on this path.
        throw getMissingProxyClassException(clazz);
      }
      object = clazz.cast(new MyCustomFlowFieldRealmProxy(columnInfo));
    }
    // object came from clazz.cast in whichever branch ran. With erasure, E becomes RealmObject at
    // this point, so the cast adds no runtime check of its own; the type guarantee rests on the
    // clazz.cast done in the branch.
    return (E) object;
  }

  @Override
  public Set<Class<? extends RealmObject>> getModelClasses() {
    return MODEL_CLASSES;
  }

    /**
     * Picks the proxy for obj's model class and calls its static copyOrUpdate with the same realm,
     * update flag and cache, returning the proxy's result cast to the same class. There is no
     * Class parameter and no checkClass call; the class comes from obj itself. The cache map is
     * the caller's own instance, passed by reference, so whatever the proxy puts into it is
     * visible to the caller afterwards.
     */
    @Override
    public <E extends RealmObject> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
                   ? (Class<E>) obj.getClass().getSuperclass()
                   : (Class<E>) obj.getClass();

        // obj must not be null: instanceof is false for null, so the ternary falls to
        // obj.getClass(), which throws NullPointerException before any branch. For a
        // RealmObjectProxy instance the superclass is taken, and for any other object its own
        // class, so a proxy whose class directly extends MyTask and a plain MyTask both reach the
        // MyTask branch.
        if (clazz.equals(MyTaskAssign.class)) {
            // The (MyTaskAssign) downcast cannot fail: clazz equal to MyTaskAssign.class means
            // obj's class is MyTaskAssign, or a proxy class whose direct superclass is
            // MyTaskAssign. clazz.cast then checks the proxy's return value against the same class
            // on the way out.
            return clazz.cast(MyTaskAssignRealmProxy.copyOrUpdate(realm, (MyTaskAssign) obj, update, cache));
        } else if (clazz.equals(ToolsTemplateInfoModel.class)) {
            return clazz.cast(ToolsTemplateInfoModelRealmProxy.copyOrUpdate(realm, (ToolsTemplateInfoModel) obj, update, cache));
        } else if (clazz.equals(MySurveyQuestionOptionAnswer.class)) {
            return clazz.cast(MySurveyQuestionOptionAnswerRealmProxy.copyOrUpdate(realm, (MySurveyQuestionOptionAnswer) obj, update, cache));
        } else if (clazz.equals(MyPost.class)) {
            return clazz.cast(MyPostRealmProxy.copyOrUpdate(realm, (MyPost) obj, update, cache));
        } else if (clazz.equals(MyComment.class)) {
            return clazz.cast(MyCommentRealmProxy.copyOrUpdate(realm, (MyComment) obj, update, cache));
        } else if (clazz.equals(AttendSignDetailModel.class)) {
            return clazz.cast(AttendSignDetailModelRealmProxy.copyOrUpdate(realm, (AttendSignDetailModel) obj, update, cache));
        } else if (clazz.equals(WebResourceVersionParam.class)) {
            return clazz.cast(WebResourceVersionParamRealmProxy.copyOrUpdate(realm, (WebResourceVersionParam) obj, update, cache));
        } else if (clazz.equals(MyPlatform.class)) {
            return clazz.cast(MyPlatformRealmProxy.copyOrUpdate(realm, (MyPlatform) obj, update, cache));
        } else if (clazz.equals(MyRemindOption.class)) {
            return clazz.cast(MyRemindOptionRealmProxy.copyOrUpdate(realm, (MyRemindOption) obj, update, cache));
        } else if (clazz.equals(MyMedia.class)) {
            return clazz.cast(MyMediaRealmProxy.copyOrUpdate(realm, (MyMedia) obj, update, cache));
        } else if (clazz.equals(ErpNewGoodsModel.class)) {
            return clazz.cast(ErpNewGoodsModelRealmProxy.copyOrUpdate(realm, (ErpNewGoodsModel) obj, update, cache));
        } else if (clazz.equals(H5ResourceVersionParam.class)) {
            return clazz.cast(H5ResourceVersionParamRealmProxy.copyOrUpdate(realm, (H5ResourceVersionParam) obj, update, cache));
        } else if (clazz.equals(GoodsModel.class)) {
            return clazz.cast(GoodsModelRealmProxy.copyOrUpdate(realm, (GoodsModel) obj, update, cache));
        } else if (clazz.equals(BaseOption.class)) {
            return clazz.cast(BaseOptionRealmProxy.copyOrUpdate(realm, (BaseOption) obj, update, cache));
        } else if (clazz.equals(FlowReplaceModel.class)) {
            return clazz.cast(FlowReplaceModelRealmProxy.copyOrUpdate(realm, (FlowReplaceModel) obj, update, cache));
        } else if (clazz.equals(ErpCustomerModel.class)) {
            return clazz.cast(ErpCustomerModelRealmProxy.copyOrUpdate(realm, (ErpCustomerModel) obj, update, cache));
        } else if (clazz.equals(CustomerContacts.class)) {
            return clazz.cast(CustomerContactsRealmProxy.copyOrUpdate(realm, (CustomerContacts) obj, update, cache));
        } else if (clazz.equals(MyNotification.class)) {
            return clazz.cast(MyNotificationRealmProxy.copyOrUpdate(realm, (MyNotification) obj, update, cache));
        } else if (clazz.equals(GoodsMessage.class)) {
            return clazz.cast(GoodsMessageRealmProxy.copyOrUpdate(realm, (GoodsMessage) obj, update, cache));
        } else if (clazz.equals(MyMessageGroup.class)) {
            return clazz.cast(MyMessageGroupRealmProxy.copyOrUpdate(realm, (MyMessageGroup) obj, update, cache));
        } else if (clazz.equals(CustomerFields.class)) {
            return clazz.cast(CustomerFieldsRealmProxy.copyOrUpdate(realm, (CustomerFields) obj, update, cache));
        } else if (clazz.equals(MyCompany.class)) {
            return clazz.cast(MyCompanyRealmProxy.copyOrUpdate(realm, (MyCompany) obj, update, cache));
        } else if (clazz.equals(SendWorkPlanConfig.class)) {
            return clazz.cast(SendWorkPlanConfigRealmProxy.copyOrUpdate(realm, (SendWorkPlanConfig) obj, update, cache));
        } else if (clazz.equals(ErpGoodsTypeModel.class)) {
            return clazz.cast(ErpGoodsTypeModelRealmProxy.copyOrUpdate(realm, (ErpGoodsTypeModel) obj, update, cache));
        } else if (clazz.equals(MyProject.class)) {
            return clazz.cast(MyProjectRealmProxy.copyOrUpdate(realm, (MyProject) obj, update, cache));
        } else if (clazz.equals(SendTaskConfig.class)) {
            return clazz.cast(SendTaskConfigRealmProxy.copyOrUpdate(realm, (SendTaskConfig) obj, update, cache));
        } else if (clazz.equals(ProductBean.class)) {
            return clazz.cast(ProductBeanRealmProxy.copyOrUpdate(realm, (ProductBean) obj, update, cache));
        } else if (clazz.equals(MySurveyQuest.class)) {
            return clazz.cast(MySurveyQuestRealmProxy.copyOrUpdate(realm, (MySurveyQuest) obj, update, cache));
        } else if (clazz.equals(NewApplicationModel.class)) {
            return clazz.cast(NewApplicationModelRealmProxy.copyOrUpdate(realm, (NewApplicationModel) obj, update, cache));
        } else if (clazz.equals(ErpLoadModel.class)) {
            return clazz.cast(ErpLoadModelRealmProxy.copyOrUpdate(realm, (ErpLoadModel) obj, update, cache));
        } else if (clazz.equals(CruiseShopTypeSaveDataBean.class)) {
            return clazz.cast(CruiseShopTypeSaveDataBeanRealmProxy.copyOrUpdate(realm, (CruiseShopTypeSaveDataBean) obj, update, cache));
        } else if (clazz.equals(ErpFlowModel.class)) {
            return clazz.cast(ErpFlowModelRealmProxy.copyOrUpdate(realm, (ErpFlowModel) obj, update, cache));
        } else if (clazz.equals(MyFlow.class)) {
            return clazz.cast(MyFlowRealmProxy.copyOrUpdate(realm, (MyFlow) obj, update, cache));
        } else if (clazz.equals(CustomerType.class)) {
            return clazz.cast(CustomerTypeRealmProxy.copyOrUpdate(realm, (CustomerType) obj, update, cache));
        } else if (clazz.equals(PatrolStore.class)) {
            // The same cache map goes into the proxy in every branch. This method neither reads
            // from it nor writes to it, so its contents are managed entirely by the proxies and
            // the caller.
            return clazz.cast(PatrolStoreRealmProxy.copyOrUpdate(realm, (PatrolStore) obj, update, cache));
        } else if (clazz.equals(HistoricalSalaryModel.class)) {
            return clazz.cast(HistoricalSalaryModelRealmProxy.copyOrUpdate(realm, (HistoricalSalaryModel) obj, update, cache));
        } else if (clazz.equals(PreferFlowTypeModel.class)) {
            return clazz.cast(PreferFlowTypeModelRealmProxy.copyOrUpdate(realm, (PreferFlowTypeModel) obj, update, cache));
        } else if (clazz.equals(MySurvey.class)) {
            return clazz.cast(MySurveyRealmProxy.copyOrUpdate(realm, (MySurvey) obj, update, cache));
        } else if (clazz.equals(ProjectType.class)) {
            return clazz.cast(ProjectTypeRealmProxy.copyOrUpdate(realm, (ProjectType) obj, update, cache));
        } else if (clazz.equals(ScheduleListModel.class)) {
            return clazz.cast(ScheduleListModelRealmProxy.copyOrUpdate(realm, (ScheduleListModel) obj, update, cache));
        } else if (clazz.equals(CartBean.class)) {
            return clazz.cast(CartBeanRealmProxy.copyOrUpdate(realm, (CartBean) obj, update, cache));
        } else if (clazz.equals(TaskFlowType.class)) {
            return clazz.cast(TaskFlowTypeRealmProxy.copyOrUpdate(realm, (TaskFlowType) obj, update, cache));
        } else if (clazz.equals(SupplierModel.class)) {
            return clazz.cast(SupplierModelRealmProxy.copyOrUpdate(realm, (SupplierModel) obj, update, cache));
        } else if (clazz.equals(SendBackConfig.class)) {
            return clazz.cast(SendBackConfigRealmProxy.copyOrUpdate(realm, (SendBackConfig) obj, update, cache));
        } else if (clazz.equals(CartProductBean.class)) {
            return clazz.cast(CartProductBeanRealmProxy.copyOrUpdate(realm, (CartProductBean) obj, update, cache));
        } else if (clazz.equals(MoneySpeciesModel.class)) {
            return clazz.cast(MoneySpeciesModelRealmProxy.copyOrUpdate(realm, (MoneySpeciesModel) obj, update, cache));
        } else if (clazz.equals(MyInvite.class)) {
            return clazz.cast(MyInviteRealmProxy.copyOrUpdate(realm, (MyInvite) obj, update, cache));
        } else if (clazz.equals(MyUser.class)) {
            return clazz.cast(MyUserRealmProxy.copyOrUpdate(realm, (MyUser) obj, update, cache));
        } else if (clazz.equals(DraftModel.class)) {
            return clazz.cast(DraftModelRealmProxy.copyOrUpdate(realm, (DraftModel) obj, update, cache));
        } else if (clazz.equals(MyBaseAll.class)) {
            return clazz.cast(MyBaseAllRealmProxy.copyOrUpdate(realm, (MyBaseAll) obj, update, cache));
        } else if (clazz.equals(MyTaskType.class)) {
            return clazz.cast(MyTaskTypeRealmProxy.copyOrUpdate(realm, (MyTaskType) obj, update, cache));
        } else if (clazz.equals(MyMessage.class)) {
            return clazz.cast(MyMessageRealmProxy.copyOrUpdate(realm, (MyMessage) obj, update, cache));
        } else if (clazz.equals(ErpGoodsModel.class)) {
            return clazz.cast(ErpGoodsModelRealmProxy.copyOrUpdate(realm, (ErpGoodsModel) obj, update, cache));
        } else if (clazz.equals(OrgChange.class)) {
            return clazz.cast(OrgChangeRealmProxy.copyOrUpdate(realm, (OrgChange) obj, update, cache));
        } else if (clazz.equals(MoneyAccountModel.class)) {
            return clazz.cast(MoneyAccountModelRealmProxy.copyOrUpdate(realm, (MoneyAccountModel) obj, update, cache));
        } else if (clazz.equals(TemplateBean.class)) {
            return clazz.cast(TemplateBeanRealmProxy.copyOrUpdate(realm, (TemplateBean) obj, update, cache));
        } else if (clazz.equals(MyBusiness.class)) {
            return clazz.cast(MyBusinessRealmProxy.copyOrUpdate(realm, (MyBusiness) obj, update, cache));
        } else if (clazz.equals(CategoryProductBean.class)) {
            return clazz.cast(CategoryProductBeanRealmProxy.copyOrUpdate(realm, (CategoryProductBean) obj, update, cache));
        } else if (clazz.equals(MyExpenseDetail.class)) {
            return clazz.cast(MyExpenseDetailRealmProxy.copyOrUpdate(realm, (MyExpenseDetail) obj, update, cache));
        } else if (clazz.equals(SalaryModel.class)) {
            return clazz.cast(SalaryModelRealmProxy.copyOrUpdate(realm, (SalaryModel) obj, update, cache));
        } else if (clazz.equals(InviteSenderModel.class)) {
            return clazz.cast(InviteSenderModelRealmProxy.copyOrUpdate(realm, (InviteSenderModel) obj, update, cache));
        } else if (clazz.equals(MyNewApplication.class)) {
            return clazz.cast(MyNewApplicationRealmProxy.copyOrUpdate(realm, (MyNewApplication) obj, update, cache));
        } else if (clazz.equals(RelationData.class)) {
            return clazz.cast(RelationDataRealmProxy.copyOrUpdate(realm, (RelationData) obj, update, cache));
        } else if (clazz.equals(MyTaskFlow.class)) {
            return clazz.cast(MyTaskFlowRealmProxy.copyOrUpdate(realm, (MyTaskFlow) obj, update, cache));
        } else if (clazz.equals(MyOrganization.class)) {
            return clazz.cast(MyOrganizationRealmProxy.copyOrUpdate(realm, (MyOrganization) obj, update, cache));
        } else if (clazz.equals(TopicSummary.class)) {
            return clazz.cast(TopicSummaryRealmProxy.copyOrUpdate(realm, (TopicSummary) obj, update, cache));
        } else if (clazz.equals(MyVoteOption.class)) {
            return clazz.cast(MyVoteOptionRealmProxy.copyOrUpdate(realm, (MyVoteOption) obj, update, cache));
        } else if (clazz.equals(PostFile.class)) {
            return clazz.cast(PostFileRealmProxy.copyOrUpdate(realm, (PostFile) obj, update, cache));
        } else if (clazz.equals(MyInformation.class)) {
            return clazz.cast(MyInformationRealmProxy.copyOrUpdate(realm, (MyInformation) obj, update, cache));
        } else if (clazz.equals(CustomerMiddleTableModel.class)) {
            return clazz.cast(CustomerMiddleTableModelRealmProxy.copyOrUpdate(realm, (CustomerMiddleTableModel) obj, update, cache));
        } else if (clazz.equals(MyTaskGrade.class)) {
            return clazz.cast(MyTaskGradeRealmProxy.copyOrUpdate(realm, (MyTaskGrade) obj, update, cache));
        } else if (clazz.equals(MyWorkPlan.class)) {
            return clazz.cast(MyWorkPlanRealmProxy.copyOrUpdate(realm, (MyWorkPlan) obj, update, cache));
        } else if (clazz.equals(ApplicationOAAndErpModel.class)) {
            return clazz.cast(ApplicationOAAndErpModelRealmProxy.copyOrUpdate(realm, (ApplicationOAAndErpModel) obj, update, cache));
        } else if (clazz.equals(ConfigVersion.class)) {
            return clazz.cast(ConfigVersionRealmProxy.copyOrUpdate(realm, (ConfigVersion) obj, update, cache));
        } else if (clazz.equals(MemberModel.class)) {
            return clazz.cast(MemberModelRealmProxy.copyOrUpdate(realm, (MemberModel) obj, update, cache));
        } else if (clazz.equals(MyFlowTemplate.class)) {
            return clazz.cast(MyFlowTemplateRealmProxy.copyOrUpdate(realm, (MyFlowTemplate) obj, update, cache));
        } else if (clazz.equals(UserChange.class)) {
            return clazz.cast(UserChangeRealmProxy.copyOrUpdate(realm, (UserChange) obj, update, cache));
        } else if (clazz.equals(MyBusinessSource.class)) {
            return clazz.cast(MyBusinessSourceRealmProxy.copyOrUpdate(realm, (MyBusinessSource) obj, update, cache));
        } else if (clazz.equals(File.class)) {
            // realm is forwarded without any check; this method adds no test of its own on which
            // Realm obj came from, so the target Realm is exactly the caller's argument.
            return clazz.cast(FileRealmProxy.copyOrUpdate(realm, (File) obj, update, cache));
        } else if (clazz.equals(StockGoodsModel.class)) {
            return clazz.cast(StockGoodsModelRealmProxy.copyOrUpdate(realm, (StockGoodsModel) obj, update, cache));
        } else if (clazz.equals(BasicDataStateModel.class)) {
            return clazz.cast(BasicDataStateModelRealmProxy.copyOrUpdate(realm, (BasicDataStateModel) obj, update, cache));
        } else if (clazz.equals(MyBusinessPhase.class)) {
            return clazz.cast(MyBusinessPhaseRealmProxy.copyOrUpdate(realm, (MyBusinessPhase) obj, update, cache));
        } else if (clazz.equals(MyPlatformInfo.class)) {
            return clazz.cast(MyPlatformInfoRealmProxy.copyOrUpdate(realm, (MyPlatformInfo) obj, update, cache));
        } else if (clazz.equals(MessageGroupNumber.class)) {
            return clazz.cast(MessageGroupNumberRealmProxy.copyOrUpdate(realm, (MessageGroupNumber) obj, update, cache));
        } else if (clazz.equals(FlowTypeItemModel.class)) {
            return clazz.cast(FlowTypeItemModelRealmProxy.copyOrUpdate(realm, (FlowTypeItemModel) obj, update, cache));
        } else if (clazz.equals(MySignInfo.class)) {
            return clazz.cast(MySignInfoRealmProxy.copyOrUpdate(realm, (MySignInfo) obj, update, cache));
        } else if (clazz.equals(MyTaskFlowListReplace.class)) {
            return clazz.cast(MyTaskFlowListReplaceRealmProxy.copyOrUpdate(realm, (MyTaskFlowListReplace) obj, update, cache));
        } else if (clazz.equals(GoodsBrandModel.class)) {
            return clazz.cast(GoodsBrandModelRealmProxy.copyOrUpdate(realm, (GoodsBrandModel) obj, update, cache));
        } else if (clazz.equals(ProductBatchDetailBean.class)) {
            return clazz.cast(ProductBatchDetailBeanRealmProxy.copyOrUpdate(realm, (ProductBatchDetailBean) obj, update, cache));
        } else if (clazz.equals(GuideLoadModel.class)) {
            return clazz.cast(GuideLoadModelRealmProxy.copyOrUpdate(realm, (GuideLoadModel) obj, update, cache));
        } else if (clazz.equals(PostPicture.class)) {
            return clazz.cast(PostPictureRealmProxy.copyOrUpdate(realm, (PostPicture) obj, update, cache));
        } else if (clazz.equals(TaskFlowTemplate.class)) {
            return clazz.cast(TaskFlowTemplateRealmProxy.copyOrUpdate(realm, (TaskFlowTemplate) obj, update, cache));
        } else if (clazz.equals(AppControlModel.class)) {
            return clazz.cast(AppControlModelRealmProxy.copyOrUpdate(realm, (AppControlModel) obj, update, cache));
        } else if (clazz.equals(MyTask.class)) {
            // The update flag is forwarded unchanged and never read here, so the class lookup is
            // identical whether the caller passes true or false.
            return clazz.cast(MyTaskRealmProxy.copyOrUpdate(realm, (MyTask) obj, update, cache));
        } else if (clazz.equals(MyMessageInfo.class)) {
            return clazz.cast(MyMessageInfoRealmProxy.copyOrUpdate(realm, (MyMessageInfo) obj, update, cache));
        } else if (clazz.equals(MyCustomer.class)) {
            return clazz.cast(MyCustomerRealmProxy.copyOrUpdate(realm, (MyCustomer) obj, update, cache));
        } else if (clazz.equals(AttendAddressListModel.class)) {
            return clazz.cast(AttendAddressListModelRealmProxy.copyOrUpdate(realm, (AttendAddressListModel) obj, update, cache));
        } else if (clazz.equals(MyFlowAudit.class)) {
            return clazz.cast(MyFlowAuditRealmProxy.copyOrUpdate(realm, (MyFlowAudit) obj, update, cache));
        } else if (clazz.equals(FlowTypeModel.class)) {
            return clazz.cast(FlowTypeModelRealmProxy.copyOrUpdate(realm, (FlowTypeModel) obj, update, cache));
        } else if (clazz.equals(MyTaskReplace.class)) {
            return clazz.cast(MyTaskReplaceRealmProxy.copyOrUpdate(realm, (MyTaskReplace) obj, update, cache));
        } else if (clazz.equals(MyGroup.class)) {
            return clazz.cast(MyGroupRealmProxy.copyOrUpdate(realm, (MyGroup) obj, update, cache));
        } else if (clazz.equals(SendBackBaseConfig.class)) {
            return clazz.cast(SendBackBaseConfigRealmProxy.copyOrUpdate(realm, (SendBackBaseConfig) obj, update, cache));
        } else if (clazz.equals(CommonlyUsedModel.class)) {
            return clazz.cast(CommonlyUsedModelRealmProxy.copyOrUpdate(realm, (CommonlyUsedModel) obj, update, cache));
        } else if (clazz.equals(ChatLegacyInformation.class)) {
            return clazz.cast(ChatLegacyInformationRealmProxy.copyOrUpdate(realm, (ChatLegacyInformation) obj, update, cache));
        } else if (clazz.equals(MyCustomFlowField.class)) {
            // MyCustomFlowField is the final branch; its cast, like the others, narrows obj to the
            // type that its proxy's copyOrUpdate declares.
            return clazz.cast(MyCustomFlowFieldRealmProxy.copyOrUpdate(realm, (MyCustomFlowField) obj, update, cache));
        } else {
            // A user-written subclass of a model that is not a RealmObjectProxy keeps its own
            // class in clazz, and a proxy of a deeper subclass yields that subclass's immediate
            // parent. Either way only an exact match with a listed literal avoids this throw.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates or updates one object in realm from a JSONObject by calling the matching proxy's
     * static createOrUpdateUsingJsonObject with realm, json and update unchanged. JSONException
     * from the proxy is not caught and reaches the caller as declared. The class literals are
     * written fully qualified though the classes are also imported; both spellings resolve to the
     * same Class objects, so the tests behave as in the other chains.
     */
    @Override
    public <E extends RealmObject> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // checkClass runs before any branch, so a class it refuses never has its proxy read the
        // JSON.
        checkClass(clazz);

        // The model type comes from the clazz argument, not from the JSON, so the JSON content
        // cannot steer the call to a different proxy; only the caller's choice of class does.
        if (clazz.equals(com.jw.iworker.db.model.New.MyTaskAssign.class)) {
            // The proxy's return value goes through clazz.cast. If the proxy returns null,
            // Class.cast passes null through and the caller receives null; if it returns an object
            // that is not an instance of clazz, ClassCastException is thrown here.
            return clazz.cast(MyTaskAssignRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.commonModule.iWorkerTools.bean.ToolsTemplateInfoModel.class)) {
            return clazz.cast(ToolsTemplateInfoModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MySurveyQuestionOptionAnswer.class)) {
            return clazz.cast(MySurveyQuestionOptionAnswerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyPost.class)) {
            return clazz.cast(MyPostRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyComment.class)) {
            return clazz.cast(MyCommentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.AttendSignDetailModel.class)) {
            return clazz.cast(AttendSignDetailModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.application.hybridApp.bean.WebResourceVersionParam.class)) {
            return clazz.cast(WebResourceVersionParamRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyPlatform.class)) {
            return clazz.cast(MyPlatformRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyRemindOption.class)) {
            return clazz.cast(MyRemindOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyMedia.class)) {
            return clazz.cast(MyMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel.class)) {
            return clazz.cast(ErpNewGoodsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.hybrid.param.H5ResourceVersionParam.class)) {
            return clazz.cast(H5ResourceVersionParamRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.GoodsModel.class)) {
            return clazz.cast(GoodsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.BaseOption.class)) {
            return clazz.cast(BaseOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.FlowReplaceModel.class)) {
            return clazz.cast(FlowReplaceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpCustomerModel.class)) {
            return clazz.cast(ErpCustomerModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.CustomerContacts.class)) {
            return clazz.cast(CustomerContactsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyNotification.class)) {
            return clazz.cast(MyNotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.task.ui.GoodsMessage.class)) {
            // GoodsMessage is spelled here with its module.task.ui package and imported from the
            // same place at the top. Both spellings give one Class object, so this test matches
            // exactly the requests that the simple-name tests in the other chains match.
            return clazz.cast(GoodsMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyMessageGroup.class)) {
            return clazz.cast(MyMessageGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.CustomerFields.class)) {
            return clazz.cast(CustomerFieldsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyCompany.class)) {
            return clazz.cast(MyCompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.SendWorkPlanConfig.class)) {
            return clazz.cast(SendWorkPlanConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsTypeModel.class)) {
            return clazz.cast(ErpGoodsTypeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyProject.class)) {
            return clazz.cast(MyProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.SendTaskConfig.class)) {
            return clazz.cast(SendTaskConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cashier.bean.ProductBean.class)) {
            return clazz.cast(ProductBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MySurveyQuest.class)) {
            return clazz.cast(MySurveyQuestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.application.model.NewApplicationModel.class)) {
            return clazz.cast(NewApplicationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.ErpLoadModel.class)) {
            return clazz.cast(ErpLoadModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseShopTypeSaveDataBean.class)) {
            return clazz.cast(CruiseShopTypeSaveDataBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel.class)) {
            return clazz.cast(ErpFlowModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyFlow.class)) {
            return clazz.cast(MyFlowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.CustomerType.class)) {
            return clazz.cast(CustomerTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.task.ui.model.PatrolStore.class)) {
            // Only one proxy call is made per invocation: once a literal matches the method
            // returns, so the json object is read by that one proxy and no other.
            return clazz.cast(PatrolStoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.salary.model.HistoricalSalaryModel.class)) {
            return clazz.cast(HistoricalSalaryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.PreferFlowTypeModel.class)) {
            return clazz.cast(PreferFlowTypeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MySurvey.class)) {
            return clazz.cast(MySurveyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ProjectType.class)) {
            return clazz.cast(ProjectTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ScheduleListModel.class)) {
            return clazz.cast(ScheduleListModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cashier.bean.CartBean.class)) {
            return clazz.cast(CartBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.TaskFlowType.class)) {
            return clazz.cast(TaskFlowTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.ui.supplier.model.SupplierModel.class)) {
            return clazz.cast(SupplierModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.SendBackConfig.class)) {
            return clazz.cast(SendBackConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean.class)) {
            return clazz.cast(CartProductBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.flow.returnMoney.model.MoneySpeciesModel.class)) {
            return clazz.cast(MoneySpeciesModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyInvite.class)) {
            return clazz.cast(MyInviteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyUser.class)) {
            return clazz.cast(MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.DraftModel.class)) {
            return clazz.cast(DraftModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyBaseAll.class)) {
            return clazz.cast(MyBaseAllRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTaskType.class)) {
            return clazz.cast(MyTaskTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyMessage.class)) {
            return clazz.cast(MyMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel.class)) {
            return clazz.cast(ErpGoodsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.OrgChange.class)) {
            return clazz.cast(OrgChangeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.flow.returnMoney.model.MoneyAccountModel.class)) {
            return clazz.cast(MoneyAccountModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean.class)) {
            return clazz.cast(TemplateBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyBusiness.class)) {
            return clazz.cast(MyBusinessRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cashier.bean.CategoryProductBean.class)) {
            return clazz.cast(CategoryProductBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyExpenseDetail.class)) {
            return clazz.cast(MyExpenseDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.salary.model.SalaryModel.class)) {
            return clazz.cast(SalaryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.InviteSenderModel.class)) {
            return clazz.cast(InviteSenderModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.application.model.MyNewApplication.class)) {
            return clazz.cast(MyNewApplicationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.RelationData.class)) {
            return clazz.cast(RelationDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTaskFlow.class)) {
            return clazz.cast(MyTaskFlowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyOrganization.class)) {
            return clazz.cast(MyOrganizationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.TopicSummary.class)) {
            return clazz.cast(TopicSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyVoteOption.class)) {
            return clazz.cast(MyVoteOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.PostFile.class)) {
            return clazz.cast(PostFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyInformation.class)) {
            return clazz.cast(MyInformationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.ppc.bean.CustomerMiddleTableModel.class)) {
            return clazz.cast(CustomerMiddleTableModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.publicModule.ui.bean.MyTaskGrade.class)) {
            return clazz.cast(MyTaskGradeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyWorkPlan.class)) {
            return clazz.cast(MyWorkPlanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ApplicationOAAndErpModel.class)) {
            return clazz.cast(ApplicationOAAndErpModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ConfigVersion.class)) {
            return clazz.cast(ConfigVersionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.member.model.MemberModel.class)) {
            return clazz.cast(MemberModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyFlowTemplate.class)) {
            return clazz.cast(MyFlowTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.UserChange.class)) {
            return clazz.cast(UserChangeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyBusinessSource.class)) {
            return clazz.cast(MyBusinessSourceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.File.class)) {
            // The fully qualified literal com.jw.iworker.db.model.New.File rules out any reading
            // of File as java.io.File on its own, independent of the imports.
            return clazz.cast(FileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.StockGoodsModel.class)) {
            return clazz.cast(StockGoodsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.BasicDataStateModel.class)) {
            return clazz.cast(BasicDataStateModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyBusinessPhase.class)) {
            return clazz.cast(MyBusinessPhaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyPlatformInfo.class)) {
            return clazz.cast(MyPlatformInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MessageGroupNumber.class)) {
            return clazz.cast(MessageGroupNumberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.FlowTypeItemModel.class)) {
            return clazz.cast(FlowTypeItemModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MySignInfo.class)) {
            return clazz.cast(MySignInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTaskFlowListReplace.class)) {
            return clazz.cast(MyTaskFlowListReplaceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.GoodsBrandModel.class)) {
            return clazz.cast(GoodsBrandModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean.class)) {
            return clazz.cast(ProductBatchDetailBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.GuideLoadModel.class)) {
            return clazz.cast(GuideLoadModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.PostPicture.class)) {
            return clazz.cast(PostPictureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.TaskFlowTemplate.class)) {
            return clazz.cast(TaskFlowTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.AppControlModel.class)) {
            return clazz.cast(AppControlModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTask.class)) {
            // JSONException is declared, not caught; a failure inside MyTaskRealmProxy leaves this
            // method at once, and no other branch is tried as a fallback.
            return clazz.cast(MyTaskRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyMessageInfo.class)) {
            return clazz.cast(MyMessageInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyCustomer.class)) {
            return clazz.cast(MyCustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.AttendAddressListModel.class)) {
            return clazz.cast(AttendAddressListModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyFlowAudit.class)) {
            return clazz.cast(MyFlowAuditRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.FlowTypeModel.class)) {
            return clazz.cast(FlowTypeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTaskReplace.class)) {
            return clazz.cast(MyTaskReplaceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyGroup.class)) {
            return clazz.cast(MyGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.SendBackBaseConfig.class)) {
            return clazz.cast(SendBackBaseConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.CommonlyUsedModel.class)) {
            return clazz.cast(CommonlyUsedModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ChatLegacyInformation.class)) {
            return clazz.cast(ChatLegacyInformationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyCustomFlowField.class)) {
            // MyCustomFlowField is the final JSONObject branch; an update request for any class
            // after this point reaches the throw without touching realm or json.
            return clazz.cast(MyCustomFlowFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached before json has been passed to any proxy, so an unlisted class leaves realm
            // unchanged by this call.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds one object in realm from a JsonReader by handing realm and reader to the matching
     * proxy's static createUsingJsonStream. Unlike createOrUpdateUsingJsonObject there is no
     * update flag. IOException raised while reading propagates to the caller unchanged, and the
     * reader stays owned by the caller, since this method does not close it.
     */
    @Override
    public <E extends RealmObject> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws java.io.IOException {
        // checkClass runs before any branch, so a class it refuses is rejected before the reader
        // is handed to anything.
        checkClass(clazz);

        // The chain picks the proxy from clazz alone and never looks at the reader's contents; how
        // the JSON tokens are read and what happens with unexpected input is left to the chosen
        // proxy.
        if (clazz.equals(com.jw.iworker.db.model.New.MyTaskAssign.class)) {
            // Every branch has this same shape. The proxy's static createUsingJsonStream gets the
            // same realm and reader unchanged. clazz.cast then checks the returned object against
            // clazz at runtime and throws ClassCastException if it is not an instance. The
            // reader is passed on without being read here first, so the proxy starts at whatever
            // position the caller left it in.
            return clazz.cast(MyTaskAssignRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.commonModule.iWorkerTools.bean.ToolsTemplateInfoModel.class)) {
            // IOException raised while ToolsTemplateInfoModelRealmProxy reads the stream is not
            // caught, and this method does nothing to reposition the reader when such an exception
            // passes through it.
            return clazz.cast(ToolsTemplateInfoModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MySurveyQuestionOptionAnswer.class)) {
            return clazz.cast(MySurveyQuestionOptionAnswerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyPost.class)) {
            return clazz.cast(MyPostRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyComment.class)) {
            return clazz.cast(MyCommentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.AttendSignDetailModel.class)) {
            return clazz.cast(AttendSignDetailModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.application.hybridApp.bean.WebResourceVersionParam.class)) {
            return clazz.cast(WebResourceVersionParamRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyPlatform.class)) {
            return clazz.cast(MyPlatformRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyRemindOption.class)) {
            return clazz.cast(MyRemindOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyMedia.class)) {
            return clazz.cast(MyMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel.class)) {
            return clazz.cast(ErpNewGoodsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.hybrid.param.H5ResourceVersionParam.class)) {
            return clazz.cast(H5ResourceVersionParamRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.GoodsModel.class)) {
            return clazz.cast(GoodsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.BaseOption.class)) {
            return clazz.cast(BaseOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.FlowReplaceModel.class)) {
            return clazz.cast(FlowReplaceModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpCustomerModel.class)) {
            return clazz.cast(ErpCustomerModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.CustomerContacts.class)) {
            return clazz.cast(CustomerContactsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyNotification.class)) {
            return clazz.cast(MyNotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.task.ui.GoodsMessage.class)) {
            return clazz.cast(GoodsMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyMessageGroup.class)) {
            return clazz.cast(MyMessageGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.CustomerFields.class)) {
            return clazz.cast(CustomerFieldsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyCompany.class)) {
            return clazz.cast(MyCompanyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.SendWorkPlanConfig.class)) {
            return clazz.cast(SendWorkPlanConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsTypeModel.class)) {
            return clazz.cast(ErpGoodsTypeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyProject.class)) {
            return clazz.cast(MyProjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.SendTaskConfig.class)) {
            return clazz.cast(SendTaskConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cashier.bean.ProductBean.class)) {
            return clazz.cast(ProductBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MySurveyQuest.class)) {
            return clazz.cast(MySurveyQuestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.application.model.NewApplicationModel.class)) {
            return clazz.cast(NewApplicationModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.ErpLoadModel.class)) {
            return clazz.cast(ErpLoadModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseShopTypeSaveDataBean.class)) {
            return clazz.cast(CruiseShopTypeSaveDataBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel.class)) {
            return clazz.cast(ErpFlowModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyFlow.class)) {
            return clazz.cast(MyFlowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.CustomerType.class)) {
            return clazz.cast(CustomerTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.task.ui.model.PatrolStore.class)) {
            // PatrolStore requests hand the reader to PatrolStoreRealmProxy only; at most one
            // proxy receives the reader per invocation, because the first match returns.
            return clazz.cast(PatrolStoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.salary.model.HistoricalSalaryModel.class)) {
            return clazz.cast(HistoricalSalaryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.PreferFlowTypeModel.class)) {
            return clazz.cast(PreferFlowTypeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MySurvey.class)) {
            return clazz.cast(MySurveyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ProjectType.class)) {
            return clazz.cast(ProjectTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ScheduleListModel.class)) {
            return clazz.cast(ScheduleListModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cashier.bean.CartBean.class)) {
            return clazz.cast(CartBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.TaskFlowType.class)) {
            return clazz.cast(TaskFlowTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.ui.supplier.model.SupplierModel.class)) {
            return clazz.cast(SupplierModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.SendBackConfig.class)) {
            return clazz.cast(SendBackConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean.class)) {
            return clazz.cast(CartProductBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.flow.returnMoney.model.MoneySpeciesModel.class)) {
            return clazz.cast(MoneySpeciesModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyInvite.class)) {
            return clazz.cast(MyInviteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyUser.class)) {
            return clazz.cast(MyUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.DraftModel.class)) {
            return clazz.cast(DraftModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyBaseAll.class)) {
            return clazz.cast(MyBaseAllRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTaskType.class)) {
            return clazz.cast(MyTaskTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyMessage.class)) {
            return clazz.cast(MyMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel.class)) {
            return clazz.cast(ErpGoodsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.OrgChange.class)) {
            return clazz.cast(OrgChangeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.flow.returnMoney.model.MoneyAccountModel.class)) {
            return clazz.cast(MoneyAccountModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean.class)) {
            return clazz.cast(TemplateBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyBusiness.class)) {
            return clazz.cast(MyBusinessRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cashier.bean.CategoryProductBean.class)) {
            return clazz.cast(CategoryProductBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyExpenseDetail.class)) {
            return clazz.cast(MyExpenseDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.salary.model.SalaryModel.class)) {
            return clazz.cast(SalaryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.InviteSenderModel.class)) {
            return clazz.cast(InviteSenderModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.application.model.MyNewApplication.class)) {
            return clazz.cast(MyNewApplicationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.RelationData.class)) {
            return clazz.cast(RelationDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTaskFlow.class)) {
            return clazz.cast(MyTaskFlowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyOrganization.class)) {
            return clazz.cast(MyOrganizationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.TopicSummary.class)) {
            return clazz.cast(TopicSummaryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyVoteOption.class)) {
            return clazz.cast(MyVoteOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.PostFile.class)) {
            return clazz.cast(PostFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyInformation.class)) {
            return clazz.cast(MyInformationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.ppc.bean.CustomerMiddleTableModel.class)) {
            return clazz.cast(CustomerMiddleTableModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.publicModule.ui.bean.MyTaskGrade.class)) {
            return clazz.cast(MyTaskGradeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyWorkPlan.class)) {
            return clazz.cast(MyWorkPlanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ApplicationOAAndErpModel.class)) {
            return clazz.cast(ApplicationOAAndErpModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ConfigVersion.class)) {
            return clazz.cast(ConfigVersionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.member.model.MemberModel.class)) {
            return clazz.cast(MemberModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyFlowTemplate.class)) {
            return clazz.cast(MyFlowTemplateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.UserChange.class)) {
            return clazz.cast(UserChangeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyBusinessSource.class)) {
            return clazz.cast(MyBusinessSourceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.File.class)) {
            // The stream path has no update flag, unlike the JSONObject path above it; the same
            // model class is served by FileRealmProxy in both, through two different static
            // methods.
            return clazz.cast(FileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.StockGoodsModel.class)) {
            return clazz.cast(StockGoodsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.BasicDataStateModel.class)) {
            return clazz.cast(BasicDataStateModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyBusinessPhase.class)) {
            return clazz.cast(MyBusinessPhaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyPlatformInfo.class)) {
            return clazz.cast(MyPlatformInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MessageGroupNumber.class)) {
            return clazz.cast(MessageGroupNumberRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.FlowTypeItemModel.class)) {
            return clazz.cast(FlowTypeItemModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MySignInfo.class)) {
            return clazz.cast(MySignInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTaskFlowListReplace.class)) {
            return clazz.cast(MyTaskFlowListReplaceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.GoodsBrandModel.class)) {
            return clazz.cast(GoodsBrandModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean.class)) {
            return clazz.cast(ProductBatchDetailBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.GuideLoadModel.class)) {
            return clazz.cast(GuideLoadModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.PostPicture.class)) {
            return clazz.cast(PostPictureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.TaskFlowTemplate.class)) {
            return clazz.cast(TaskFlowTemplateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.AppControlModel.class)) {
            return clazz.cast(AppControlModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTask.class)) {
            // MyTask is matched after 93 failed tests, none of which touch the reader, so the
            // reader is at the caller's position when MyTaskRealmProxy starts.
            return clazz.cast(MyTaskRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyMessageInfo.class)) {
            return clazz.cast(MyMessageInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyCustomer.class)) {
            return clazz.cast(MyCustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.AttendAddressListModel.class)) {
            return clazz.cast(AttendAddressListModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyFlowAudit.class)) {
            return clazz.cast(MyFlowAuditRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.FlowTypeModel.class)) {
            return clazz.cast(FlowTypeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTaskReplace.class)) {
            return clazz.cast(MyTaskReplaceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyGroup.class)) {
            return clazz.cast(MyGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.SendBackBaseConfig.class)) {
            return clazz.cast(SendBackBaseConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.CommonlyUsedModel.class)) {
            return clazz.cast(CommonlyUsedModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ChatLegacyInformation.class)) {
            return clazz.cast(ChatLegacyInformationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyCustomFlowField.class)) {
            // MyCustomFlowField is the last stream branch, so it pays 105 comparisons, all before
            // the reader is read.
            return clazz.cast(MyCustomFlowFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached before the reader has been passed to any proxy, so an unlisted class leaves
            // the stream where the caller left it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a detached copy by calling the matching proxy's static createDetachedCopy with the
     * object, a literal 0, the caller's maxDepth and the caller's cache, and returns the result
     * cast to the model class. Like copyOrUpdate it takes no Class argument and calls no
     * checkClass; the class is derived from the object, and the chain with its throw are the only
     * class checks made.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // The model class is always read as the superclass of realmObject's runtime class, without
        // the instanceof test copyOrUpdate makes. That gives the model class when realmObject is a
        // proxy whose class directly extends its model; for an object whose class is the model
        // itself, the lookup is made with the model's parent class instead. A null realmObject
        // throws NullPointerException at getClass().
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Each branch passes the same literal 0 ahead of maxDepth, so the top-level call always
        // starts the proxy from that value whatever class is copied; maxDepth and cache are
        // forwarded untouched.
        if (clazz.equals(MyTaskAssign.class)) {
            // The (MyTaskAssign) downcast holds: clazz is the superclass of realmObject's class,
            // so realmObject is an instance of a direct subclass of MyTaskAssign.
            return clazz.cast(MyTaskAssignRealmProxy.createDetachedCopy((MyTaskAssign) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ToolsTemplateInfoModel.class)) {
            return clazz.cast(ToolsTemplateInfoModelRealmProxy.createDetachedCopy((ToolsTemplateInfoModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MySurveyQuestionOptionAnswer.class)) {
            return clazz.cast(MySurveyQuestionOptionAnswerRealmProxy.createDetachedCopy((MySurveyQuestionOptionAnswer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyPost.class)) {
            return clazz.cast(MyPostRealmProxy.createDetachedCopy((MyPost) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyComment.class)) {
            return clazz.cast(MyCommentRealmProxy.createDetachedCopy((MyComment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttendSignDetailModel.class)) {
            return clazz.cast(AttendSignDetailModelRealmProxy.createDetachedCopy((AttendSignDetailModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WebResourceVersionParam.class)) {
            return clazz.cast(WebResourceVersionParamRealmProxy.createDetachedCopy((WebResourceVersionParam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyPlatform.class)) {
            return clazz.cast(MyPlatformRealmProxy.createDetachedCopy((MyPlatform) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyRemindOption.class)) {
            return clazz.cast(MyRemindOptionRealmProxy.createDetachedCopy((MyRemindOption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyMedia.class)) {
            return clazz.cast(MyMediaRealmProxy.createDetachedCopy((MyMedia) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ErpNewGoodsModel.class)) {
            return clazz.cast(ErpNewGoodsModelRealmProxy.createDetachedCopy((ErpNewGoodsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(H5ResourceVersionParam.class)) {
            return clazz.cast(H5ResourceVersionParamRealmProxy.createDetachedCopy((H5ResourceVersionParam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GoodsModel.class)) {
            return clazz.cast(GoodsModelRealmProxy.createDetachedCopy((GoodsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BaseOption.class)) {
            return clazz.cast(BaseOptionRealmProxy.createDetachedCopy((BaseOption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FlowReplaceModel.class)) {
            return clazz.cast(FlowReplaceModelRealmProxy.createDetachedCopy((FlowReplaceModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ErpCustomerModel.class)) {
            return clazz.cast(ErpCustomerModelRealmProxy.createDetachedCopy((ErpCustomerModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerContacts.class)) {
            return clazz.cast(CustomerContactsRealmProxy.createDetachedCopy((CustomerContacts) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyNotification.class)) {
            return clazz.cast(MyNotificationRealmProxy.createDetachedCopy((MyNotification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GoodsMessage.class)) {
            return clazz.cast(GoodsMessageRealmProxy.createDetachedCopy((GoodsMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyMessageGroup.class)) {
            return clazz.cast(MyMessageGroupRealmProxy.createDetachedCopy((MyMessageGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerFields.class)) {
            return clazz.cast(CustomerFieldsRealmProxy.createDetachedCopy((CustomerFields) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyCompany.class)) {
            return clazz.cast(MyCompanyRealmProxy.createDetachedCopy((MyCompany) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SendWorkPlanConfig.class)) {
            return clazz.cast(SendWorkPlanConfigRealmProxy.createDetachedCopy((SendWorkPlanConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ErpGoodsTypeModel.class)) {
            return clazz.cast(ErpGoodsTypeModelRealmProxy.createDetachedCopy((ErpGoodsTypeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyProject.class)) {
            return clazz.cast(MyProjectRealmProxy.createDetachedCopy((MyProject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SendTaskConfig.class)) {
            return clazz.cast(SendTaskConfigRealmProxy.createDetachedCopy((SendTaskConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductBean.class)) {
            return clazz.cast(ProductBeanRealmProxy.createDetachedCopy((ProductBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MySurveyQuest.class)) {
            return clazz.cast(MySurveyQuestRealmProxy.createDetachedCopy((MySurveyQuest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewApplicationModel.class)) {
            return clazz.cast(NewApplicationModelRealmProxy.createDetachedCopy((NewApplicationModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ErpLoadModel.class)) {
            return clazz.cast(ErpLoadModelRealmProxy.createDetachedCopy((ErpLoadModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CruiseShopTypeSaveDataBean.class)) {
            return clazz.cast(CruiseShopTypeSaveDataBeanRealmProxy.createDetachedCopy((CruiseShopTypeSaveDataBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ErpFlowModel.class)) {
            return clazz.cast(ErpFlowModelRealmProxy.createDetachedCopy((ErpFlowModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyFlow.class)) {
            return clazz.cast(MyFlowRealmProxy.createDetachedCopy((MyFlow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerType.class)) {
            return clazz.cast(CustomerTypeRealmProxy.createDetachedCopy((CustomerType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PatrolStore.class)) {
            // cache is the caller's map from RealmObject to CacheData, as its declared type shows.
            // This method only forwards it, so calls that share one map let the proxies see
            // entries left by earlier calls.
            return clazz.cast(PatrolStoreRealmProxy.createDetachedCopy((PatrolStore) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HistoricalSalaryModel.class)) {
            return clazz.cast(HistoricalSalaryModelRealmProxy.createDetachedCopy((HistoricalSalaryModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PreferFlowTypeModel.class)) {
            return clazz.cast(PreferFlowTypeModelRealmProxy.createDetachedCopy((PreferFlowTypeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MySurvey.class)) {
            return clazz.cast(MySurveyRealmProxy.createDetachedCopy((MySurvey) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProjectType.class)) {
            return clazz.cast(ProjectTypeRealmProxy.createDetachedCopy((ProjectType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ScheduleListModel.class)) {
            return clazz.cast(ScheduleListModelRealmProxy.createDetachedCopy((ScheduleListModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CartBean.class)) {
            return clazz.cast(CartBeanRealmProxy.createDetachedCopy((CartBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TaskFlowType.class)) {
            return clazz.cast(TaskFlowTypeRealmProxy.createDetachedCopy((TaskFlowType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SupplierModel.class)) {
            return clazz.cast(SupplierModelRealmProxy.createDetachedCopy((SupplierModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SendBackConfig.class)) {
            return clazz.cast(SendBackConfigRealmProxy.createDetachedCopy((SendBackConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CartProductBean.class)) {
            return clazz.cast(CartProductBeanRealmProxy.createDetachedCopy((CartProductBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MoneySpeciesModel.class)) {
            return clazz.cast(MoneySpeciesModelRealmProxy.createDetachedCopy((MoneySpeciesModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyInvite.class)) {
            return clazz.cast(MyInviteRealmProxy.createDetachedCopy((MyInvite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyUser.class)) {
            return clazz.cast(MyUserRealmProxy.createDetachedCopy((MyUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DraftModel.class)) {
            return clazz.cast(DraftModelRealmProxy.createDetachedCopy((DraftModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyBaseAll.class)) {
            return clazz.cast(MyBaseAllRealmProxy.createDetachedCopy((MyBaseAll) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyTaskType.class)) {
            return clazz.cast(MyTaskTypeRealmProxy.createDetachedCopy((MyTaskType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyMessage.class)) {
            return clazz.cast(MyMessageRealmProxy.createDetachedCopy((MyMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ErpGoodsModel.class)) {
            return clazz.cast(ErpGoodsModelRealmProxy.createDetachedCopy((ErpGoodsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrgChange.class)) {
            return clazz.cast(OrgChangeRealmProxy.createDetachedCopy((OrgChange) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MoneyAccountModel.class)) {
            return clazz.cast(MoneyAccountModelRealmProxy.createDetachedCopy((MoneyAccountModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TemplateBean.class)) {
            return clazz.cast(TemplateBeanRealmProxy.createDetachedCopy((TemplateBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyBusiness.class)) {
            return clazz.cast(MyBusinessRealmProxy.createDetachedCopy((MyBusiness) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoryProductBean.class)) {
            return clazz.cast(CategoryProductBeanRealmProxy.createDetachedCopy((CategoryProductBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyExpenseDetail.class)) {
            return clazz.cast(MyExpenseDetailRealmProxy.createDetachedCopy((MyExpenseDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalaryModel.class)) {
            return clazz.cast(SalaryModelRealmProxy.createDetachedCopy((SalaryModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InviteSenderModel.class)) {
            return clazz.cast(InviteSenderModelRealmProxy.createDetachedCopy((InviteSenderModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyNewApplication.class)) {
            return clazz.cast(MyNewApplicationRealmProxy.createDetachedCopy((MyNewApplication) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RelationData.class)) {
            return clazz.cast(RelationDataRealmProxy.createDetachedCopy((RelationData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyTaskFlow.class)) {
            return clazz.cast(MyTaskFlowRealmProxy.createDetachedCopy((MyTaskFlow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyOrganization.class)) {
            return clazz.cast(MyOrganizationRealmProxy.createDetachedCopy((MyOrganization) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TopicSummary.class)) {
            return clazz.cast(TopicSummaryRealmProxy.createDetachedCopy((TopicSummary) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyVoteOption.class)) {
            return clazz.cast(MyVoteOptionRealmProxy.createDetachedCopy((MyVoteOption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PostFile.class)) {
            return clazz.cast(PostFileRealmProxy.createDetachedCopy((PostFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyInformation.class)) {
            return clazz.cast(MyInformationRealmProxy.createDetachedCopy((MyInformation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerMiddleTableModel.class)) {
            return clazz.cast(CustomerMiddleTableModelRealmProxy.createDetachedCopy((CustomerMiddleTableModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyTaskGrade.class)) {
            return clazz.cast(MyTaskGradeRealmProxy.createDetachedCopy((MyTaskGrade) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyWorkPlan.class)) {
            return clazz.cast(MyWorkPlanRealmProxy.createDetachedCopy((MyWorkPlan) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApplicationOAAndErpModel.class)) {
            return clazz.cast(ApplicationOAAndErpModelRealmProxy.createDetachedCopy((ApplicationOAAndErpModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConfigVersion.class)) {
            return clazz.cast(ConfigVersionRealmProxy.createDetachedCopy((ConfigVersion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MemberModel.class)) {
            return clazz.cast(MemberModelRealmProxy.createDetachedCopy((MemberModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyFlowTemplate.class)) {
            return clazz.cast(MyFlowTemplateRealmProxy.createDetachedCopy((MyFlowTemplate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserChange.class)) {
            return clazz.cast(UserChangeRealmProxy.createDetachedCopy((UserChange) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyBusinessSource.class)) {
            return clazz.cast(MyBusinessSourceRealmProxy.createDetachedCopy((MyBusinessSource) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(File.class)) {
            // maxDepth is passed through without being checked or changed here; whatever limit it
            // sets is applied inside FileRealmProxy.
            return clazz.cast(FileRealmProxy.createDetachedCopy((File) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StockGoodsModel.class)) {
            return clazz.cast(StockGoodsModelRealmProxy.createDetachedCopy((StockGoodsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BasicDataStateModel.class)) {
            return clazz.cast(BasicDataStateModelRealmProxy.createDetachedCopy((BasicDataStateModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyBusinessPhase.class)) {
            return clazz.cast(MyBusinessPhaseRealmProxy.createDetachedCopy((MyBusinessPhase) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyPlatformInfo.class)) {
            return clazz.cast(MyPlatformInfoRealmProxy.createDetachedCopy((MyPlatformInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MessageGroupNumber.class)) {
            return clazz.cast(MessageGroupNumberRealmProxy.createDetachedCopy((MessageGroupNumber) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FlowTypeItemModel.class)) {
            return clazz.cast(FlowTypeItemModelRealmProxy.createDetachedCopy((FlowTypeItemModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MySignInfo.class)) {
            return clazz.cast(MySignInfoRealmProxy.createDetachedCopy((MySignInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyTaskFlowListReplace.class)) {
            return clazz.cast(MyTaskFlowListReplaceRealmProxy.createDetachedCopy((MyTaskFlowListReplace) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GoodsBrandModel.class)) {
            return clazz.cast(GoodsBrandModelRealmProxy.createDetachedCopy((GoodsBrandModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductBatchDetailBean.class)) {
            return clazz.cast(ProductBatchDetailBeanRealmProxy.createDetachedCopy((ProductBatchDetailBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GuideLoadModel.class)) {
            return clazz.cast(GuideLoadModelRealmProxy.createDetachedCopy((GuideLoadModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PostPicture.class)) {
            return clazz.cast(PostPictureRealmProxy.createDetachedCopy((PostPicture) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TaskFlowTemplate.class)) {
            return clazz.cast(TaskFlowTemplateRealmProxy.createDetachedCopy((TaskFlowTemplate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AppControlModel.class)) {
            return clazz.cast(AppControlModelRealmProxy.createDetachedCopy((AppControlModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyTask.class)) {
            // MyTask is reached after 93 failed tests. Since no checkClass runs first, the chain
            // and the throw at the bottom are the only class checks this method performs.
            return clazz.cast(MyTaskRealmProxy.createDetachedCopy((MyTask) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyMessageInfo.class)) {
            return clazz.cast(MyMessageInfoRealmProxy.createDetachedCopy((MyMessageInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyCustomer.class)) {
            return clazz.cast(MyCustomerRealmProxy.createDetachedCopy((MyCustomer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttendAddressListModel.class)) {
            return clazz.cast(AttendAddressListModelRealmProxy.createDetachedCopy((AttendAddressListModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyFlowAudit.class)) {
            return clazz.cast(MyFlowAuditRealmProxy.createDetachedCopy((MyFlowAudit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FlowTypeModel.class)) {
            return clazz.cast(FlowTypeModelRealmProxy.createDetachedCopy((FlowTypeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyTaskReplace.class)) {
            return clazz.cast(MyTaskReplaceRealmProxy.createDetachedCopy((MyTaskReplace) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyGroup.class)) {
            return clazz.cast(MyGroupRealmProxy.createDetachedCopy((MyGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SendBackBaseConfig.class)) {
            return clazz.cast(SendBackBaseConfigRealmProxy.createDetachedCopy((SendBackBaseConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CommonlyUsedModel.class)) {
            return clazz.cast(CommonlyUsedModelRealmProxy.createDetachedCopy((CommonlyUsedModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatLegacyInformation.class)) {
            return clazz.cast(ChatLegacyInformationRealmProxy.createDetachedCopy((ChatLegacyInformation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyCustomFlowField.class)) {
            // MyCustomFlowField is the last branch; a request for it runs all 105 comparisons
            // before its proxy is called.
            return clazz.cast(MyCustomFlowFieldRealmProxy.createDetachedCopy((MyCustomFlowField) realmObject, 0, maxDepth, cache));
        } else {
            // An object whose derived class matches no literal ends here, before any proxy sees
            // realmObject or the cache, so the caller's cache map is left as it was.
            throw getMissingProxyClassException(clazz);
        }
    }

}
