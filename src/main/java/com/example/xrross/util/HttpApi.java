/*
 * Gives every backend operation one static wrapper that fixes its endpoint and request style, then
 * hands the caller's context, tag and StringCallback to a helper inherited from HttpUtils. Most
 * wrappers pass a caller-built HttpParams through untouched; a few build a fresh HttpParams from
 * typed arguments, several send a single string through postJson or postJsonRaw, and uploadFiles
 * alone sends files through postMultipart. No wrapper keeps state, checks its arguments or looks
 * at the reply, so results reach callers only through the callback. Whether a request uses get or
 * post, and which helper sends it, is fixed per wrapper here, so callers never choose it.
 */
package com.example.xrross.util;

import android.content.Context;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;

/**
 * Extending HttpUtils lets the unqualified get, post, postMultipart, postJson and postJsonRaw
 * calls below resolve to its inherited static helpers; every member here is static, so the class
 * is used without an instance.
 */
public class HttpApi extends HttpUtils {
    // 添加硬件解决方案
    public static void addHardwarePlatform(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Sent with post and the caller's HttpParams as given; which keys the hardware-platform
        // record needs is left entirely to the caller, since nothing is added or checked here.
        post(context, tag, "https://api.backend.example/business/hardwarePlatform/add", args, cb);
    }

    // 获取硬件解决方案列表
    public static void findHardwarePlatform(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/hardwarePlatform/find", args, cb);
    }

    // 获取硬件解决方案供应商列表
    public static void getHardwareSchemeProvider(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/hardwarePlatform/getSchemeProvider", args, cb);
    }

    // 获取厂商列表
    public static void getHardwareManufacturer(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/hardwarePlatform/getManufacturer", args, cb);
    }

    // 新建供应商
    public static void addPartnerSchemeProvider(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Creating a scheme provider goes through the partner endpoints, while the provider list
        // is read from the hardware-platform endpoint by getHardwareSchemeProvider, so a new
        // provider is created in one place and listed from another.
        post(context, tag, "https://api.backend.example/business/partner/addSchemeProvider", args, cb);
    }

    // 新建品牌
    public static void addBrand(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Brand creation is a post on the brand prefix; listBrand reads the same prefix with get,
        // so the two differ only in method and final segment.
        post(context, tag, "https://api.backend.example/business/brand/add", args, cb);
    }

    // 品牌列表
    public static void listBrand(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/brand/list", args, cb);
    }

    // 子账户编辑
    public static void editPartnerAccount(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Sub-account edits are posted with caller-built params; the sub-account itself is created
        // by createAccount on the user endpoints, not here.
        post(context, tag, "https://api.backend.example/business/partner/account/edit", args, cb);
    }

    // 专员编辑
    public static void editPartnerProfessionalWork(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Like the other pass-through wrappers, this forwards args exactly as the caller filled
        // it, so an empty HttpParams is sent as is.
        post(context, tag, "https://api.backend.example/business/partner/professionalWork/edit", args, cb);
    }

    // 草稿箱
    public static void getPartnerDraft(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/partner/draft", args, cb);
    }

    // 编辑草稿箱
    public static void editPartnerDraft(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Saving a draft is a post, whereas getPartnerDraft fetches the draft with get; both take
        // whatever keys the caller put in args.
        post(context, tag, "https://api.backend.example/business/partner/editDraft", args, cb);
    }

    // 查询客户名称
    public static void listDevicePositionClient(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/deviceposition/client", args, cb);
    }

    // 查询设备型号
    public static void listDevicePositionModel(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/deviceposition/model", args, cb);
    }

    // 设备码查询
    public static void listDevicePositionNum(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/deviceposition/num/list", args, cb);
    }

    // 设备位置列表
    public static void listDevicePosition(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/deviceposition/list", args, cb);
    }

    // 可操作设备
    public static void pageDevicePositionOpenOrLock(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/deviceposition/openOrLock/page", args, cb);
    }

    // 上锁或开锁
    public static void openOrLockDevicePosition(Context context, Object tag, HttpParams args, StringCallback cb) {
        // The lock or unlock action is carried wholly in args and posted to the endpoint whose
        // paged listing pageDevicePositionOpenOrLock reads with get, so one path base serves both
        // the list and the action.
        post(context, tag, "https://api.backend.example/business/deviceposition/openOrLock", args, cb);
    }

    // 出货单列表
    public static void listSo(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/so/list", args, cb);
    }

    // 设备条码查询
    public static void listSoNum(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/so/num/list", args, cb);
    }

    // 设备型号查询
    public static void listSoModel(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/so/model/list", args, cb);
    }

    // 供应商查询
    public static void listSoSupplier(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/so/suppler/list", args, cb);
    }

    // 查询单证
    public static void getSoDetails(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/so/details", args, cb);
    }

    // 出货单编辑
    public static void editSo(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Edits a shipping order with form params, while addSo creates one by posting a single
        // string through postJson, so the two take differently shaped input.
        post(context, tag, "https://api.backend.example/business/so/edit/so", args, cb);
    }

    // 出货单手动确认付款
    public static void manuallyConfirmSoPayment(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Manual payment confirmation and the payment audit in auditSoOrder are separate
        // endpoints; both post caller-built params.
        post(context, tag, "https://api.backend.example/business/so/manuallyConfirmPayment", args, cb);
    }

    // 出货单审核付款
    public static void auditSoOrder(Context context, Object tag, HttpParams args, StringCallback cb) {
        post(context, tag, "https://api.backend.example/business/so/audit/order", args, cb);
    }

    // 收款记录
    public static void showSoMessage(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/so/showMessage", args, cb);
    }

    // 我的客户
    public static void listMyCustomer(Context context, Object tag, int partnerId, int clientId, StringCallback cb) {
        // Unlike most wrappers, this one builds a fresh HttpParams on every call from its typed
        // arguments, so no parameter state is shared between requests.
        HttpParams args = new HttpParams();
        // Both ids are primitive ints, so neither can be left out: a call with partnerId 12 and
        // clientId 0 sends 12 under partnerId and 0 under clientId, and what 0 means is up to the
        // server.
        args.put("partnerId", partnerId);
        args.put("clientId", clientId);
        get(context, tag, "https://api.backend.example/business/partner/myCustomer", args, cb);
    }

    // 登录
    public static void loginUser(Context context, Object tag, int partnerId, String account, String password, String openId, int type, StringCallback cb) {
        // All five login fields are put on every call, whatever type is passed, so a caller
        // without an openId still has to supply a String for it.
        HttpParams args = new HttpParams();
        args.put("partnerId", partnerId);
        args.put("account", account);
        args.put("password", password);
        args.put("openId", openId);
        args.put("type", type);
        // Sent as a post carrying the keys partnerId, account, password, openId and type; the
        // reply comes back only through cb.
        post(context, tag, "https://api.backend.example/business/user/login", args, cb);
    }

    // 登出
    public static void loginOut(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Logout takes caller-built params instead of typed arguments like loginUser, so
        // everything the logout request carries comes from args.
        post(context, tag, "https://api.backend.example/business/user/loginOut", args, cb);
    }

    // 获取验证码
    public static void sendOwnCaptcha(Context context, Object tag, String telephone, StringCallback cb) {
        // Only the telephone is sent; requestOwnCaptcha posts to the same captcha endpoint but
        // with caller-built params, so either method reaches it.
        HttpParams args = new HttpParams();
        args.put("telephone", telephone);
        post(context, tag, "https://api.backend.example/business/user/getCaptcha/own", args, cb);
    }

    // 重置密码
    public static void resetPasswords(Context context, Object tag, String telephone, String password, int partnerId, StringCallback cb) {
        // Resets by telephone and partnerId, distinct from resetMyAccountPasswords and
        // resetBypassAccountPasswords, which post to their own endpoints with caller-built params.
        HttpParams args = new HttpParams();
        args.put("telephone", telephone);
        args.put("password", password);
        // partnerId is a primitive int and is put on every call, so it is sent even when the
        // caller has no meaningful value for it.
        args.put("partnerId", partnerId);
        post(context, tag, "https://api.backend.example/business/user/resetPasswords", args, cb);
    }

    // 验证验证码
    public static void verifyCaptcha(Context context, Object tag, String telephone, String captcha, StringCallback cb) {
        // Pairs the telephone with the captcha string in one post, under the keys telephone and
        // captcha.
        HttpParams args = new HttpParams();
        args.put("telephone", telephone);
        args.put("captcha", captcha);
        post(context, tag, "https://api.backend.example/business/user/verifyCaptcha", args, cb);
    }

    // 用户申请账户
    public static void applyForAccount(Context context, Object tag, String name, String leader, String telephone, String remark, StringCallback cb) {
        // All four application fields are strings put unconditionally, so an empty remark is still
        // sent under its key.
        HttpParams args = new HttpParams();
        args.put("name", name);
        args.put("leader", leader);
        args.put("telephone", telephone);
        args.put("remark", remark);
        post(context, tag, "https://api.backend.example/business/user/application", args, cb);
    }

    // 上传文件
    public static void uploadFiles(Context context, Object tag, List<File> files, StringCallback cb) {
        // The only multipart request here: the whole list goes to postMultipart in one call, and
        // this endpoint sits under a sys prefix rather than the business prefix the other wrappers
        // use.
        postMultipart(context, tag, "https://api.backend.example/sys/oss/upload", files, cb);

    }

    // 验证手机
    public static void verifyUserLogin(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Phone verification for login posts caller-built params to its own endpoint, separate
        // from verifyCaptcha, which builds telephone and captcha itself.
        post(context, tag, "https://api.backend.example/business/user/login/verify", args, cb);

    }

    // 查询客户名称
    public static void listDataClient(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/data/client", args, cb);

    }

    // 查询设备型号
    public static void listDataModel(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/data/model", args, cb);
    }

    // 利润分析
    public static void queryDataSalesAnalysis(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/data/salesAnalysis/multiconditionalQuery", args, cb);
    }

    // 按客户名称查询
    public static void listInvestClient(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/invest/client", args, cb);
    }

    // 按设备型号查询
    public static void listInvestModel(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/invest/model", args, cb);
    }

    // 按采购单查询
    public static void listInvestOrder(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/invest/order", args, cb);
    }

    // 条件查询
    public static void queryInvest(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/invest/multiconditionalquery", args, cb);
    }

    // 按客户名称查询
    public static void accountantSalesAnalysisClient(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/accountant/salesAnalysis/client", args, cb);
    }

    // 按型号名称查询
    public static void accountantSalesAnalysisModel(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/accountant/salesAnalysis/model", args, cb);
    }

    // 条件查询
    public static void accountantSalesAnalysisQuery(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/accountant/salesAnalysis/multiconditionalQuery", args, cb);
    }

    // 生成出货单单号
    public static void generateSoOrderNumber(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/so/generateOrderNumber", args, cb);
    }

    // 出货单金额计算
    public static void calculateSoAmount(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Shipping-order amounts are calculated with a post of caller-built params;
        // calculatePurchaseOrderAmount is the purchase-order counterpart on its own endpoint.
        post(context, tag, "https://api.backend.example/business/so/calculationAmount", args, cb);

    }

    // 获取出货单地址
    public static void getSoPartnerAndAddress(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/so/getPartnerAndAddress", args, cb);
    }

    // 出货单查询可用采购单
    public static void purchaseOrderSo(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Queries purchase orders for a shipping order with a post; addPurchaseOrderSo posts a
        // string through postJson to a sub-path of this same endpoint.
        post(context, tag, "https://api.backend.example/business/purchaseorder/so", args, cb);
    }

    // 获取待处理事件数量
    public static void listPartnerPendingMatters(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/partner/pendingmatters", args, cb);
    }

    // 投资分析数量
    public static void getInvestNum(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/invest/getNum", args, cb);
    }

    // 投入分析列表
    public static void listInvest(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/invest/list", args, cb);
    }

    // 获取投入分析所需供应商
    public static void getInvestPartner(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/invest/getPartner", args, cb);
    }

    // 投资详情
    public static void getInvestOrderDetails(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/invest/orderDetails", args, cb);
    }

    // 清除投入分析
    public static void clearInvest(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/invest/clear", args, cb);
    }

    // 清单列表
    public static void listOrder(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/order/list", args, cb);
    }
    // 添加清单信息
    public static void addOrderMessage(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/order/addMessage", args, cb);
    }
    // 清单详情
    public static void getOrderDetails(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/order/details", args, cb);
    }
    // 确认出货单
    public static void confirmOrder(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Order confirmation is a post, while listOrder, addOrderMessage, getOrderDetails and
        // clearOrder all use get.
        post(context, tag, "https://api.backend.example/business/order/confirm", args, cb);
    }
    // 撤销清单
    public static void clearOrder(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/order/clear", args, cb);
    }
    // 通过箱号获取对应销售单包含的设备
    public static void getSoDeviceByBoxCode(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/so/getDeviceByBoxCode", args, cb);
    }
    // 获取出货单列表
    public static void querySo(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/so/query", args, cb);
    }
    // 添加或删除设备
    public static void updateSoSelectionState(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Adding and removing a device share this one endpoint; which of the two happens is
        // decided by what the caller puts in args.
        post(context, tag, "https://api.backend.example/business/so/selectionState", args, cb);
    }
    // 出库扫码
    public static void soOutboundScan(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Each outbound scan is a separate post; the scanned code travels in args.
        post(context, tag, "https://api.backend.example/business/so/outboundScan", args, cb);
    }
    // 部分发货
    public static void soPartialShipment(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/so/partialShipment", args, cb);
    }
    // 通过箱号获取对应采购单包含的设备
    public static void getPurchaseOrderDeviceByBoxCode(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/purchaseorder/getDeviceByBoxCode", args, cb);

    }
    // 采购单列表
    public static void queryPurchaseOrder(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/purchaseorder/query", args, cb);

    }
    // 准备发货单信息
    public static void getSoDeliveryDetails(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/so/deliveryDetails", args, cb);

    }
    // 确认出货单发货
    public static void sendSoShipment(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Confirming shipment is posted, whereas getSoDeliveryDetails, which gathers the delivery
        // information, uses get.
        post(context, tag, "https://api.backend.example/business/so/sendShipment", args, cb);

    }
    // 采购清单
    public static void listPurchaseOrder(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/purchaseorder/list", args, cb);

    }
    // 按设备码查询
    public static void listPurchaseOrderNum(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/purchaseorder/num/list", args, cb);

    }
    // 按设备型号查询
    public static void listPurchaseOrderModel(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/purchaseorder/model/list", args, cb);

    }
    // 供应商查询
    public static void listPurchaseOrderSupplier(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/purchaseorder/suppler/list", args, cb);

    }
    // 获取采购清单详情
    public static void getPurchaseOrderDetails(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/purchaseorder/details", args, cb);

    }
    // 生成采购单单号
    public static void generatePurchaseOrderNumber(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/purchaseorder/generateOrderNumber", args, cb);

    }
    // 采购单金额计算
    public static void calculatePurchaseOrderAmount(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Mirrors calculateSoAmount, but on the purchase-order endpoint.
        post(context, tag, "https://api.backend.example/business/purchaseorder/calculationAmount", args, cb);

    }
    // 提交添加或者编辑采购单
    public static void addSoPorder(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Despite sitting among purchase-order calls, this posts under the shipping-order prefix;
        // addPurchaseOrder and editPurchaseOrder are the postJson wrappers on the purchase-order
        // endpoints.
        post(context, tag, "https://api.backend.example/business/so/add/porder", args, cb);

    }
    // 入库单确认发货
    public static void purchaseOrderWarehousing(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/purchaseorder/warehousing", args, cb);

    }
    // 重复入库扫码
    public static void scanPurchaseOrderCode(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Scans during warehousing are posted one per call; purchaseOrderWarehousing itself uses
        // get.
        post(context, tag, "https://api.backend.example/business/purchaseorder/scanCode", args, cb);

    }
    // 内部采购单审核
    public static void internalAuditPurchaseOrder(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Internal purchase-order audit posts caller-built params, separate from auditSoOrder for
        // shipping orders.
        post(context, tag, "https://api.backend.example/business/purchaseorder/internalAudit", args, cb);

    }
    // 删除采购单
    public static void deletePurchaseOrder(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Deletion is a post carrying only what the caller put in args; nothing here checks that
        // the order exists.
        post(context, tag, "https://api.backend.example/business/purchaseorder/delete", args, cb);

    }
    // 供应商出货单查询采购单使用的地址
    public static void getPurchaseOrderShippingInfo(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/purchaseorder/shippingInformation", args, cb);

    }
    // 确认采购单地址
    public static void confirmPurchaseOrderDeliveryAddress(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Confirms the address with a post, paired with getPurchaseOrderShippingInfo, which reads
        // it with get.
        post(context, tag, "https://api.backend.example/business/purchaseorder/confirmDeliveryAddress", args, cb);

    }
    // 微信支付获取签名
    public static void createWxpayOrder(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/wma/wxpay/createOrder", args, cb);

    }
    // 修改获取验证码接口
    public static void requestOwnCaptcha(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Posts to the same captcha endpoint as sendOwnCaptcha but takes the params ready-made, so
        // the caller decides every key.
        post(context, tag, "https://api.backend.example/business/user/getCaptcha/own", args, cb);

    }
    // 绑定手机号
    public static void bindMobilePhone(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Phone binding is a post of caller-built params to the user endpoints.
        post(context, tag, "https://api.backend.example/business/user/BindingMobilePhone", args, cb);

    }
    // 查询伙伴
    public static void getPartnerDataByManager(Context context, Object tag, int managerId, int partnerId, StringCallback cb) {
        // Builds managerId and partnerId into a fresh HttpParams; getUserPartnerData reads the
        // same endpoint with caller-built params instead.
        HttpParams args = new HttpParams();
        args.put("managerId", managerId);
        // Both are primitive ints, so a call with managerId 3 and partnerId 0 sends 3 and 0 rather
        // than omitting the second.
        args.put("partnerId", partnerId);

        get(context, tag, "https://api.backend.example/business/user/partnerData", args, cb);

    }
    // 个人重置密码
    public static void resetMyAccountPasswords(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Own-account password reset; the sub-account reset is resetBypassAccountPasswords on a
        // separate endpoint.
        post(context, tag, "https://api.backend.example/business/user/myAccount/resetPasswords", args, cb);

    }

    // 微信用户完善资料
    public static void editPerfectInformation(Context context, Object tag, String id, StringCallback cb) {
        // Hands the single id string to postJsonRaw; this path and the one in
        // perfectTheInformation differ only by an extra edit segment, and both use the same
        // helper.
        postJsonRaw(context, tag, "https://api.backend.example/business/user/edit/perfectTheInformation", id, cb);

    }

    // 获取设备数据
    public static void getDeviceData(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/device/data", args, cb);

    }

    // 用户个人账户
    public static void getAccount(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/user/getAccount", args, cb);

    }
    // QQ用户完善资料
    public static void perfectTheInformation(Context context, Object tag, String id, StringCallback cb) {
        // Same helper and argument shape as editPerfectInformation, on the endpoint without the
        // edit segment.
        postJsonRaw(context, tag, "https://api.backend.example/business/user/perfectTheInformation", id, cb);

    }
    // 我的供应商
    public static void listMySupplier(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/user/mySupplier", args, cb);

    }
    // 新增采购单
    public static void addPurchaseOrder(Context context, Object tag, String id, StringCallback cb) {
        // The id string is the only payload argument and goes to postJson; no HttpParams are
        // built, so callers supply the whole body in that string.
        postJson(context, tag, "https://api.backend.example/business/purchaseorder/add", id, cb);
    }
    // 获取所属伙伴
    public static void getUserPartnerData(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/user/partnerData", args, cb);
    }
    // 编辑采购单
    public static void editPurchaseOrder(Context context, Object tag, String id, StringCallback cb) {
        // Mirrors addPurchaseOrder: one string through postJson, differing only in the final
        // segment of the endpoint.
        postJson(context, tag, "https://api.backend.example/business/purchaseorder/edit", id, cb);
    }
    // 获取分账户
    public static void getBypassAccount(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/user/bypass/account", args, cb);
    }
    // 支付宝支付
    public static void createAlipayOrder(Context context, Object tag, String id, StringCallback cb) {
        // Alipay order creation sends one string through postJson; createAlipayOrderA does the
        // same on a sub-path with a trailing a segment.
        postJson(context, tag, "https://api.backend.example/alipay/pay/createOrder", id, cb);
    }
    // 个人账户删除
    public static void deleteAccount(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Account deletion is a post of caller-built params.
        post(context, tag, "https://api.backend.example/business/user/delAccount", args, cb);
    }

    // 支付宝支付新版
    public static void createAlipayOrderA(Context context, Object tag, String id, StringCallback cb) {
        // Same shape as createAlipayOrder; only the endpoint differs, so callers pick the endpoint
        // by choosing the method.
        postJson(context, tag, "https://api.backend.example/alipay/pay/createOrder/a", id, cb);
    }
    // 分账户重置密码
    public static void resetBypassAccountPasswords(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Sub-account password reset, separate from resetMyAccountPasswords and resetPasswords.
        post(context, tag, "https://api.backend.example/business/user/bypassAccount/resetPasswords", args, cb);
    }
    // 微信登录
    public static void wechatLogin(Context context, Object tag, String id, StringCallback cb) {
        // Third-party login hands one string to postJsonRaw, as qqLogin does, while loginUser
        // posts typed form fields instead.
        postJsonRaw(context, tag, "https://api.backend.example/business/user/wechatLogin", id, cb);
    }
    // 创建子账户
    public static void createAccount(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Sub-account creation posts caller-built params; editPartnerAccount edits such accounts
        // on the partner endpoints.
        post(context, tag, "https://api.backend.example/business/user/createAccount", args, cb);
    }
    // QQ登录
    public static void qqLogin(Context context, Object tag, String id, StringCallback cb) {
        // Same helper and argument shape as wechatLogin, on the QQ login endpoint.
        postJsonRaw(context, tag, "https://api.backend.example/business/user/QQLogin", id, cb);
    }
    // 编辑账户信息
    public static void editCorporateInformation(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Account information edits post caller-built params to the user endpoints.
        post(context, tag, "https://api.backend.example/business/user/editCorporateInformation", args, cb);
    }
    // 新增出货单
    public static void addSo(Context context, Object tag, String id, StringCallback cb) {
        // Creates a shipping order from one string via postJson, while editSo changes one with
        // form params through post.
        postJson(context, tag, "https://api.backend.example/business/so/add", id, cb);
    }
    // 审核合作伙伴
    public static void auditPartner(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Partner audit is a post; everything the audit needs travels in args.
        post(context, tag, "https://api.backend.example/business/partner/audit", args, cb);
    }
    // 出货单查采购单
    public static void addPurchaseOrderSo(Context context, Object tag, String id, StringCallback cb) {
        // Posts one string through postJson to a sub-path of the endpoint used by purchaseOrderSo.
        postJson(context, tag, "https://api.backend.example/business/purchaseorder/so/add", id, cb);
    }
    // 合伙人数据看板
    public static void getPartnerRecord(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Requested with post rather than get, unlike read-style wrappers such as getPartnerDraft.
        post(context, tag, "https://api.backend.example/business/partner/data", args, cb);
    }
    // 新增投入
    public static void addInvest(Context context, Object tag, String id, StringCallback cb) {
        // New investments go in as one string through postJson, while the investment listings and
        // details are read with get.
        postJson(context, tag, "https://api.backend.example/business/invest/add", id, cb);
    }

    // 新增合作伙伴新客户
    public static void addPartnerCustomer(Context context, Object tag, HttpParams args, StringCallback cb) {
        // New partner customers are posted with caller-built params; listMyCustomer reads
        // customers with get and typed ids.
        post(context, tag, "https://api.backend.example/business/partner/addCustomer", args, cb);
    }
    // 订单管理新增出货单信息
    public static void addOrder(Context context, Object tag, String id, StringCallback cb) {
        // Creates an order from one string via postJson; addOrderMessage, listOrder and
        // getOrderDetails all use get.
        postJson(context, tag, "https://api.backend.example/business/order/add", id, cb);
    }

    // 查询省
    public static void listAreaProvince(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/area/province", args, cb);
    }

    // 合作伙伴根据身份获取省
    public static void getPartnerProvince(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/area/getPartnerProvince", args, cb);
    }

    // 获取销售配置列表
    public static void listSellConfig(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/sellconfig/list", args, cb);
    }
    // 获取销售配置下拉框数据
    public static void getSellConfigServiceData(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/sellconfig/serviceData", args, cb);
    }
    // 保存首次配置
    public static void computeSellConfig(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Sales-config writes, from this first save through edit, price edit and
        // activate-or-pause, all use post, while listSellConfig and getSellConfigServiceData read
        // with get.
        post(context, tag, "https://api.backend.example/business/sellconfig/compute", args, cb);
    }
    // 编辑销售配置
    public static void editSellConfig(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Configuration edits and price edits use separate endpoints.
        post(context, tag, "https://api.backend.example/business/sellconfig/edit", args, cb);
    }
    // 编辑价格
    public static void editSellConfigPrice(Context context, Object tag, HttpParams args, StringCallback cb) {
        post(context, tag, "https://api.backend.example/business/sellconfig/editPrice", args, cb);
    }
    // 激活暂停
    public static void activateOrPauseSellConfig(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Activation and pause share one endpoint; which one happens depends on args.
        post(context, tag, "https://api.backend.example/business/sellconfig/activateOrPause", args, cb);
    }
    // 获取型号列表
    public static void listModelMessage(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/model/listMessage", args, cb);
    }
    // 删除型号
    public static void deleteModel(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Model deletion is a post of caller-built params.
        post(context, tag, "https://api.backend.example/business/model/delete", args, cb);
    }
    // 获取型号
    public static void showModelMessage(Context context, Object tag, HttpParams args, StringCallback cb) {
        get(context, tag, "https://api.backend.example/business/model/showMessage", args, cb);
    }
    // 添加型号
    public static void addModel(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Adding a model and updating one are separate posts; showModelMessage reads a model with
        // get.
        post(context, tag, "https://api.backend.example/business/model/add", args, cb);
    }
    // 修改型号
    public static void updateModel(Context context, Object tag, HttpParams args, StringCallback cb) {
        // Update sends whatever args the caller built; nothing here merges it with the data from
        // showModelMessage.
        post(context, tag, "https://api.backend.example/business/model/update", args, cb);
    }
}
