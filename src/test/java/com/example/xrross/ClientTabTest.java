/*
 * Tests the client tab end to end against the backend. Each test seeds partner records under
 * partner 5 with client or detailClient, logs in through openTab and drives the tree, the add
 * form, drafts, the detail, the account change and the business settings. Results are checked both
 * on screen and in the store's records. Screens started from the tab are taken off main's started
 * list by tapRow and built with start; returnTo then hands their result back to the caller so that
 * it reloads. Almost every check waits with AppRunner.await, because answers come over HTTP onto
 * the main looper.
 */
package com.example.xrross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.example.xrross.AppRunner.latestPopup;
import static com.example.xrross.AppRunner.text;
import static com.example.xrross.AppRunner.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.accountModule.CompleteMaterialActivity;
import com.example.xrross.activity.ui.ProductManagementActivity;
import com.example.xrross.clientmodule.ui.AddCustomerActivity;
import com.example.xrross.clientmodule.ui.BusinessSetActivity;
import com.example.xrross.clientmodule.ui.ChangeAcountNumActivity;
import com.example.xrross.clientmodule.ui.ClientListFragment;
import com.example.xrross.clientmodule.ui.ClientProductActivity;
import com.example.xrross.clientmodule.ui.DraftActivity;
import com.example.xrross.clientmodule.ui.MyClientActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The client tab (partner 5, 13500000000, starts with no clients; the tests make their own). */
@RunWith(RobolectricTestRunner.class)
public class ClientTabTest extends BackendTest {
    /**
     * Used as parentId for top-level clients, so that they appear directly in partner 5's tree.
     */
    private static final long ME = 5;
    /**
     * Set by openTab. next, tapRow and the one-argument returnTo all read it, so they only work
     * after openTab.
     */
    private Activity main;

    @Before
    public void setUp() {
        // Partner 5 as a first-level agent (user_type 3), which may add agents and retailers.
        server.store().partner(ME).put("level", 1);
    }

    /** partner/myCustomer fills the tree with status labels; the arrow loads a row's clients under it; pull to refresh reloads. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void treeShowsStatusesExpandsAndRefreshes() throws Exception {
        // Statuses 0 to 6 are matched to labels by index: 客户0 has status 0 and must show 待回复, and
        // 客户6 has status 6 and must show 暂停.
        String[] labels = {"待回复", "待审核", "草稿", "超额", "现金", "正常", "暂停"};
        for (int s = 0; s < labels.length; s++) client("客户" + s, s, ME);
        Map<String, Object> parent = client("上级商行", 5, ME);
        // The child's parentId is the parent's id, not ME, so it is loaded only once its parent is
        // expanded.
        client("下级小店", 6, Store.lg(parent, "id"));
        // The h1000dp qualifier gives a screen tall enough for all eight top-level rows to be laid
        // out; row only sees children that exist.
        View tab = openTab();
        for (int s = 0; s < labels.length; s++) {
            assertEquals(labels[s], status(tab, "客户" + s));
        }
        assertNull(row(tab, "下级小店"));

        // The arrow on a row toggles it: the first tap loads its clients below it, and the second
        // tap removes them.
        AppRunner.click(row(tab, "上级商行").findViewById(R.id.img_subordinate_parent));
        assertTrue(AppRunner.await(() -> row(tab, "下级小店") != null));
        assertEquals("暂停", status(tab, "下级小店"));
        View child = row(tab, "下级小店").findViewById(R.id.ll_name_parent);
        // A positive left margin on the name block is what marks the child row as indented under
        // its parent.
        assertTrue(((LinearLayout.LayoutParams) child.getLayoutParams()).leftMargin > 0);
        AppRunner.click(row(tab, "上级商行").findViewById(R.id.img_subordinate_parent));
        assertTrue(AppRunner.await(() -> row(tab, "下级小店") == null));

        // Added after the first load, so only the refresh below can bring it into the tree.
        client("新来的客户", 4, ME);
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        // autoRefresh posts its work with delays. idleFor moves the paused looper's clock on by
        // two seconds so that this work runs, which a plain idle would not do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppRunner.await(() -> row(tab, "新来的客户") != null));
    }

    /** Collapsing a row that an expansion above has moved down removes its own clients only. */
    @Test
    public void collapsingAMovedRowRemovesItsOwnClients() throws Exception {
        // Two top-level clients, each with one child of its own: 甲小店 under 甲商行 and 乙小店 under 乙商行.
        client("甲小店", 5, Store.lg(client("甲商行", 5, ME), "id"));
        client("乙小店", 5, Store.lg(client("乙商行", 5, ME), "id"));
        View tab = openTab();
        AppRunner.click(row(tab, "甲商行").findViewById(R.id.img_subordinate_parent));
        assertTrue(AppRunner.await(() -> row(tab, "甲小店") != null));
        // Once 甲商行 is expanded, 乙商行 sits one position lower than at first load, and this expansion
        // starts from that moved position.
        AppRunner.click(row(tab, "乙商行").findViewById(R.id.img_subordinate_parent));
        assertTrue(AppRunner.await(() -> row(tab, "乙小店") != null));
        AppRunner.click(row(tab, "乙商行").findViewById(R.id.img_subordinate_parent));
        assertTrue(AppRunner.await(() -> row(tab, "乙小店") == null));
        // Both 乙商行 and 甲小店 must survive the collapse. Only the collapsed row's own child may
        // disappear.
        assertNotNull(row(tab, "乙商行"));
        assertNotNull(row(tab, "甲小店"));
    }

    /** A row opens by its status: draft, pending review, awaiting reply, else the detail. */
    @Test
    public void rowOpensTheScreenOfItsStatus() throws Exception {
        // The status codes stand for: 2 draft, 1 pending review, 0 awaiting reply and 5 normal.
        // Each must open a different screen.
        long draft = Store.lg(client("草稿客户", 2, ME), "id");
        long review = Store.lg(client("审核客户", 1, ME), "id");
        long reply = Store.lg(client("回复客户", 0, ME), "id");
        long normal = Store.lg(client("正常客户", 5, ME), "id");
        View tab = openTab();

        Intent i = tapRow(tab, "草稿客户");
        assertEquals(DraftActivity.class.getName(), i.getComponent().getClassName());
        // The extra is read as an int and widened to long, so it matches the stored id only while
        // ids fit in an int.
        assertEquals(draft, i.getIntExtra("clientId", 0));
        i = tapRow(tab, "审核客户");
        assertEquals(CompleteMaterialActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(review, i.getIntExtra("parentId", 0));
        // The review screen gets type 1 alongside the client's id in parentId.
        assertEquals(1, i.getIntExtra("type", 0));
        i = tapRow(tab, "回复客户");
        assertEquals(ChangeAcountNumActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(reply, i.getIntExtra("clientId", 0));
        i = tapRow(tab, "正常客户");
        assertEquals(MyClientActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(normal, i.getIntExtra("parentId", 0));
    }

    /** The add button: company data (partner/data), then level, one province and its city, rate, period, quota; send. */
    @Test
    public void addClientSendsItAndTheTreeShowsIt() throws Exception {
        View tab = openTab();
        AppRunner.click(tab.findViewById(R.id.fab_add));
        Activity add = next();
        assertEquals(AddCustomerActivity.class, add.getClass());
        fillCompany(add, "钱塘数码", "13111111111", "654321", "654321");
        AppRunner.click(add.findViewById(R.id.tv_next));
        // The business part appears only after the server has answered tv_next. At that point the
        // company is already stored, with status 2 (draft).
        assertTrue(AppRunner.await(() -> add.findViewById(R.id.ll_businessSettings).isShown()));
        Map<String, Object> c = server.store().first("partners", p -> "钱塘数码".equals(Store.str(p, "name")));
        assertEquals(2, Store.in(c, "status"));

        AppRunner.click(add.findViewById(R.id.tv_level));
        pickInList("代理商");
        AppRunner.click(add.findViewById(R.id.tv_product));
        // Only the start of the product screen is checked; it is never built, and the form stays
        // in front.
        assertEquals(ProductManagementActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        AppRunner.click(add.findViewById(R.id.tv_province));
        pickInPicker("浙江省");
        // Choosing exactly one province enables the city field.
        assertTrue(add.findViewById(R.id.tv_city).isEnabled());
        AppRunner.click(add.findViewById(R.id.tv_city));
        pickInPicker("宁波市");
        type(add, R.id.et_billingRate, "15");
        type(add, R.id.et_billingPeriod, "20");
        type(add, R.id.et_creditLimit, "3000");
        AppRunner.click(add.findViewById(R.id.tv_send));
        // A send that is accepted finishes the form; it stays open while any check fails.
        assertTrue(AppRunner.await(add::isFinishing));

        // Status 0 is the awaiting-reply state, which the tree shows as 待回复.
        assertEquals(0, Store.in(c, "status"));
        assertEquals("15", Store.str(c, "putAccounts"));
        assertEquals(3000, Store.in(c, "quota"));
        // The area is kept as provinces, each with its chosen cities. Its toString shows the
        // single province with its single city.
        assertEquals("[{id=330000, name=浙江省, city=[{id=330200, name=宁波市}]}]", c.get("area").toString());
        // Sending also creates the login user, with the password from the company step.
        assertEquals("654321", Store.str(server.store().userByTel("13111111111"), "password"));
        // The tab started the form, so its result goes to main, and the tab's reload brings in the
        // new row.
        returnTo(add);
        assertTrue(AppRunner.await(() -> row(tab, "钱塘数码") != null));
        assertEquals("待回复", status(tab, "钱塘数码"));
    }

    /** The checks of the add form: an empty name, passwords that differ, a missing province, several provinces. */
    @Test
    public void addClientChecksItsForm() throws Exception {
        ((List<Object>) server.store().partner(ME).get("area")).add(Store.rec("id", 320000, "name", "江苏省"));
        // With 江苏省 added above to partner 5's own area, the province picker offers two provinces,
        // which the multi-province step below needs.
        View tab = openTab();
        AppRunner.click(tab.findViewById(R.id.fab_add));
        Activity add = next();
        // Number of partner records before the rejected attempts; neither rejected attempt may
        // create one.
        int partners = server.store().t("partners").size();

        fillCompany(add, "", "13122222222", "111111", "111111");
        AppRunner.click(add.findViewById(R.id.tv_next));
        // The form is checked on the device, so the toast is there right after the click, without
        // any wait.
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        fillCompany(add, "西溪商行", "13122222222", "111111", "222222");
        AppRunner.click(add.findViewById(R.id.tv_next));
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(partners, server.store().t("partners").size());

        // Only the confirmation changes; the other company fields keep what fillCompany typed.
        type(add, R.id.et_confirmPassword, "111111");
        AppRunner.click(add.findViewById(R.id.tv_next));
        assertTrue(AppRunner.await(() -> add.findViewById(R.id.ll_businessSettings).isShown()));
        AppRunner.click(add.findViewById(R.id.tv_level));
        pickInList("零售商");
        type(add, R.id.et_billingRate, "10");
        type(add, R.id.et_billingPeriod, "10");
        type(add, R.id.et_creditLimit, "100");
        AppRunner.click(add.findViewById(R.id.tv_send));
        // Sending without a province is refused with a toast, and the form stays open.
        assertEquals("请选择省业务区域", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        AppRunner.click(add.findViewById(R.id.tv_province));
        // Choosing two provinces disables the city field. Sending without a city is then accepted,
        // and both provinces are stored.
        pickInPicker("浙江省", "江苏省");
        assertFalse(add.findViewById(R.id.tv_city).isEnabled());
        AppRunner.click(add.findViewById(R.id.tv_send));
        assertTrue(AppRunner.await(add::isFinishing));
        Map<String, Object> c = server.store().first("partners", p -> "西溪商行".equals(Store.str(p, "name")));
        assertEquals(2, ((List<?>) c.get("area")).size());
    }

    /** Saved as a draft from the add form, the client opens from the tree in DraftActivity and is sent from there. */
    @Test
    public void draftIsSavedThenEditedAndSent() throws Exception {
        View tab = openTab();
        AppRunner.click(tab.findViewById(R.id.fab_add));
        Activity add = next();
        fillCompany(add, "滨江草稿店", "13133333333", "888888", "888888");
        AppRunner.click(add.findViewById(R.id.tv_next));
        assertTrue(AppRunner.await(() -> add.findViewById(R.id.ll_businessSettings).isShown()));
        AppRunner.click(add.findViewById(R.id.tv_level));
        pickInList("零售商");
        AppRunner.click(add.findViewById(R.id.tv_province));
        pickInPicker("浙江省");
        type(add, R.id.et_billingRate, "5");
        type(add, R.id.et_billingPeriod, "7");
        type(add, R.id.et_creditLimit, "900");
        // tv_save stores the client as a draft instead of sending it, and the form still finishes.
        AppRunner.click(add.findViewById(R.id.tv_save));
        assertTrue(AppRunner.await(add::isFinishing));
        returnTo(add);
        assertTrue(AppRunner.await(() -> "草稿".equals(status(tab, "滨江草稿店"))));

        // The tap's intent has already been consumed by tapRow, so it is built directly with
        // start.
        Activity draft = start(tapRow(tab, "滨江草稿店"));
        // The draft screen loads its data from the server, so the first field has to be awaited.
        assertTrue(AppRunner.await(() -> "滨江草稿店".equals(text(draft, R.id.et_company))));
        assertEquals("浙江省", text(draft, R.id.tv_province));
        assertEquals("零售商", text(draft, R.id.tv_level));
        assertEquals("900", text(draft, R.id.et_creditLimit));
        type(draft, R.id.et_legalPerson, "孙老板");
        type(draft, R.id.et_loginPassword, "888888");
        type(draft, R.id.et_confirmPassword, "888888");
        AppRunner.click(draft.findViewById(R.id.tv_send));
        assertTrue(AppRunner.await(draft::isFinishing));

        Map<String, Object> c = server.store().first("partners", p -> "滨江草稿店".equals(Store.str(p, "name")));
        // Sending from the draft moves the status from 2 to 0, like a send straight from the add
        // form.
        assertEquals(0, Store.in(c, "status"));
        assertEquals("孙老板", Store.str(c, "leader"));
        assertNotNull(server.store().userByTel("13133333333"));
        returnTo(draft);
        assertTrue(AppRunner.await(() -> "待回复".equals(status(tab, "滨江草稿店"))));
    }

    /** The detail: company data and the payment accounts (user/getAccount's account is a JSON string). */
    @Test
    public void clientDetailShowsDataAndAccounts() throws Exception {
        // A client with status 5, with accounts and two cities under one province, gives the
        // detail every field to show.
        detailClient();
        Activity detail = openDetail();
        assertTrue(AppRunner.await(() -> "湖滨电器".equals(text(detail, R.id.myclient_company_et))));
        assertEquals("刘经理", text(detail, R.id.myclient_legal_person_et));
        assertEquals("浙江省", text(detail, R.id.myclient_area1_et));
        // The cities of the one province are shown joined by a comma, in stored order.
        assertEquals("杭州市,宁波市", text(detail, R.id.myclient_area2_et));
        assertEquals("12", text(detail, R.id.myclient_lending_rate_et));
        assertEquals("6000", text(detail, R.id.myclient_loan_amount_et));
        // The accounts come from a separate user/getAccount answer, so they are awaited separately
        // from the company data.
        assertTrue(AppRunner.await(() -> "hubin_wx".equals(text(detail, R.id.myclient_wechat_et))));
        assertEquals("hubin@example.com", text(detail, R.id.myclient_ali_et));
    }

    /** From the detail, change account info (partner/account/edit); the detail reloads it. */
    @Test
    public void changeAccountInfoFromTheDetail() throws Exception {
        // The record is kept so that the stored leader and telephone can be read after the save.
        Map<String, Object> c = detailClient();
        Activity detail = openDetail();
        assertTrue(AppRunner.await(() -> "湖滨电器".equals(text(detail, R.id.myclient_company_et))));
        AppRunner.click(detail.findViewById(R.id.myclient_change_acount_num_btn));
        Activity change = AppRunner.next(detail);
        assertEquals(ChangeAcountNumActivity.class, change.getClass());
        assertEquals("刘经理", text(change, R.id.myclient_legal_person_et));
        type(change, R.id.myclient_legal_person_et, "黄经理");
        type(change, R.id.myclient_legal_person_phone_et, "13144444444");
        AppRunner.click(change.findViewById(R.id.change_acountnum_save_btn));
        assertTrue(AppRunner.await(change::isFinishing));
        assertEquals("黄经理", Store.str(c, "leader"));
        assertEquals("13144444444", Store.str(c, "telephone"));
        // The detail started the change screen, so the result goes back to the detail, not to
        // main.
        returnTo(detail, change);
        assertTrue(AppRunner.await(() -> "黄经理".equals(text(detail, R.id.myclient_legal_person_et))));
    }

    /** A client awaiting reply opens ChangeAcountNumActivity from the tree, which loads the partner itself. */
    @Test
    public void clientAwaitingReplyIsChangedFromTheTree() throws Exception {
        // Status 0 (awaiting reply). leader, letter and telephone are set on the stored record
        // before the tab loads.
        Map<String, Object> c = client("待回复商行", 0, ME);
        c.put("leader", "郑店长");
        c.put("letter", "DHF");
        c.put("telephone", "13155555555");
        View tab = openTab();
        Activity change = start(tapRow(tab, "待回复商行"));
        assertTrue(AppRunner.await(() -> "郑店长".equals(text(change, R.id.myclient_legal_person_et))));
        // When opened from the tree, this screen hides its address section.
        assertFalse(change.findViewById(R.id.address_info_ll).isShown());
        type(change, R.id.myclient_company_et, "待回复商行二店");
        AppRunner.click(change.findViewById(R.id.change_acountnum_save_btn));
        assertTrue(AppRunner.await(change::isFinishing));
        returnTo(change);
        // The rename is only seen after the result reaches main and the tab reloads.
        assertTrue(AppRunner.await(() -> row(tab, "待回复商行二店") != null));
    }

    /** From the detail, business settings (level, province and city, rate, period, quota); the detail reloads them. */
    @Test
    public void businessSettingsFromTheDetail() throws Exception {
        Map<String, Object> c = detailClient();
        Activity detail = openDetail();
        assertTrue(AppRunner.await(() -> "湖滨电器".equals(text(detail, R.id.myclient_company_et))));
        AppRunner.click(detail.findViewById(R.id.myclient_business_change_btn));
        Activity set = AppRunner.next(detail);
        assertEquals(BusinessSetActivity.class, set.getClass());
        assertEquals("12", text(set, R.id.business_set_lending_rate_et));
        assertEquals("浙江省", text(set, R.id.business_set_province_tv));
        AppRunner.click(set.findViewById(R.id.business_set_level_et));
        pickInList("零售商");
        AppRunner.click(set.findViewById(R.id.business_set_province_tv));
        // No names are given: the picker is confirmed with its current check, which keeps 浙江省 from
        // the loaded data.
        pickInPicker();
        AppRunner.click(set.findViewById(R.id.business_set_city_tv));
        pickInPicker("宁波市");
        type(set, R.id.business_set_lending_rate_et, "25");
        type(set, R.id.business_set_loan_amount_et, "7000");
        AppRunner.click(set.findViewById(R.id.business_set_save_business_btn));
        assertTrue(AppRunner.await(set::isFinishing));
        assertEquals("25", Store.str(c, "putAccounts"));
        assertEquals(7000, Store.in(c, "quota"));
        // Choosing 零售商 stores type 4 on the client, which client() created with type 3.
        assertEquals(4, Store.in(c, "type"));
        assertEquals("[{id=330000, name=浙江省, city=[{id=330200, name=宁波市}]}]", c.get("area").toString());
        returnTo(detail, set);
        assertTrue(AppRunner.await(() -> "25".equals(text(detail, R.id.myclient_lending_rate_et))));
        assertEquals("宁波市", text(detail, R.id.myclient_area2_et));
        assertEquals("零售商", text(detail, R.id.myclient_level_et));
    }

    /** The client's own products (not the user's) open from the detail and from its business settings, for that client. */
    @Test
    public void clientProductsOpenForTheClient() throws Exception {
        // A price config of partner 5 itself. Seeing exactly one row below proves that the list
        // shows only the client's configs.
        server.store().add("sellConfigs", Store.rec("partnerId", ME, "modelId", 1, "salesPrice", 900, "costPrice", 700, "status", 0));
        long id = Store.lg(detailClient(), "id");
        // The client's own config; its id is the id extra expected when its row is tapped.
        long own = Store.lg(server.store().add("sellConfigs", Store.rec("partnerId", id, "modelId", 2, "salesPrice", 600, "status", 0)), "id");
        Activity detail = openDetail();
        assertTrue(AppRunner.await(() -> "湖滨电器".equals(text(detail, R.id.myclient_company_et))));
        AppRunner.click(detail.findViewById(R.id.tv_title_right));
        Activity products = AppRunner.next(detail);
        assertEquals(ClientProductActivity.class, products.getClass());
        assertEquals("设置客户产品", text(products, R.id.tv_title));
        RecyclerView list = products.findViewById(R.id.recyclerView);
        assertTrue(AppRunner.await(() -> list.getChildCount() == 1));
        AppRunner.click(list.getChildAt(0));
        Intent edit = shadowOf(products).getNextStartedActivity();
        // The client's id arrives as a String extra here, not as an int.
        assertEquals(String.valueOf(id), edit.getStringExtra("clientId"));
        assertEquals(own, edit.getIntExtra("id", 0));

        // The second path to the same list, through the business settings, must also open it for
        // the client.
        AppRunner.click(detail.findViewById(R.id.myclient_business_change_btn));
        Activity set = AppRunner.next(detail);
        AppRunner.click(set.findViewById(R.id.business_set_product_et));
        Activity fromSet = AppRunner.next(set);
        RecyclerView list2 = fromSet.findViewById(R.id.recyclerView);
        assertTrue(AppRunner.await(() -> list2.getChildCount() == 1));
        AppRunner.click(list2.getChildAt(0));
        assertEquals(String.valueOf(id), shadowOf(fromSet).getNextStartedActivity().getStringExtra("clientId"));
    }

    /** A sent client logs in, completes its papers and accounts (user/perfectTheInformation): it is then pending review. */
    @Test
    public void clientCompletesMaterialAtLogin() throws Exception {
        Map<String, Object> c = client("龙井茶行", 0, ME);
        c.put("leader", "何老板");
        c.put("telephone", "13166666666");
        // A primary role on the client, whose status is 0, makes this login end in a popup instead
        // of the main screen.
        server.store().add("users", Store.rec("name", "何老板", "telephone", "13166666666", "password", "123456",
                "roles", new ArrayList<>(java.util.Collections.singletonList(Store.rec("partnerId", Store.lg(c, "id"), "isPrimary", 1)))));
        // The same permissions that AppRunner.login grants, because this login goes through the
        // popup and cannot use that helper.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA");
        Activity login = AppRunner.launch();
        type(login, R.id.tv_account, "13166666666");
        type(login, R.id.tv_password, "123456");
        AppRunner.click(login.findViewById(R.id.tv_login));
        assertTrue(AppRunner.await(() -> latestPopup() != null));
        // The popup's save button is what starts CompleteMaterialActivity from the login screen.
        AppRunner.click(latestPopup().getContentView().findViewById(R.id.popup_save_btn_tv));
        Activity complete = AppRunner.next(login);
        assertEquals(CompleteMaterialActivity.class, complete.getClass());
        assertTrue(AppRunner.await(() -> "龙井茶行".equals(text(complete, R.id.tv_improve_company))));

        type(complete, R.id.ed_businessLicense, "91330100MA2XXXXX66");
        type(complete, R.id.et_companyAddress, "浙江省杭州市龙井路1号");
        type(complete, R.id.et_weiXin, "longjing_wx");
        AppRunner.click(complete.findViewById(R.id.send_review_btn));
        // The success message appears in the popup's tip view once the server has accepted the
        // material.
        assertTrue(AppRunner.await(() -> "审核发送成功,请等待通过后重新登录".equals(((TextView) latestPopup().getContentView()
                .findViewById(R.id.popup_message_tip_tv)).getText().toString())));
        // Submitting the material moves the client from 0 to 1 (pending review).
        assertEquals(1, Store.in(c, "status"));
        assertEquals("91330100MA2XXXXX66", Store.str(c, "license"));
        assertEquals("浙江省杭州市龙井路1号", Store.str(c, "address"));
        assertEquals("longjing_wx", ((Map<?, ?>) c.get("account")).get("wechatAccount"));
    }

    /** A client pending review opens read-only from the tree; approving it (partner/audit) shows it approved. */
    @Test
    public void pendingClientIsApprovedFromTheTree() throws Exception {
        // Status 1 (pending review), with a licence and a WeChat account to show as read-only
        // data.
        Map<String, Object> c = client("审核中商行", 1, ME);
        c.put("leader", "冯老板");
        c.put("license", "91330100MA2XXXXX77");
        c.put("account", new LinkedHashMap<>(java.util.Collections.singletonMap("wechatAccount", "shenhe_wx")));
        View tab = openTab();
        Activity review = start(tapRow(tab, "审核中商行"));
        assertTrue(AppRunner.await(() -> "91330100MA2XXXXX77".equals(text(review, R.id.ed_businessLicense))));
        assertTrue(AppRunner.await(() -> "shenhe_wx".equals(text(review, R.id.et_weiXin))));
        // In review mode the fields are disabled, so they can only be read.
        assertFalse(review.findViewById(R.id.ed_businessLicense).isEnabled());
        AppRunner.click(review.findViewById(R.id.review_btn));
        assertTrue(AppRunner.await(() -> latestPopup() != null && latestPopup().isShowing()));
        // The audit is already stored before the popup is dismissed; approving sets status 5.
        assertEquals(5, Store.in(c, "status"));
        AppRunner.click(latestPopup().getContentView().findViewById(R.id.popup_save_btn_tv));
        // Checked without a wait: tapping the popup's button finishes the review screen at once.
        assertTrue(review.isFinishing());
        returnTo(review);
        assertTrue(AppRunner.await(() -> "正常".equals(status(tab, "审核中商行"))));
    }

    // ---- helpers ----------------------------------------------------------------------------

    private Map<String, Object> client(String name, int status, long parent) {
        // Every test client is created with type 3 and level 3. Tests that need other values
        // change the returned record.
        return server.store().add("partners", Store.rec("name", name, "parentId", parent, "status", status,
                "type", 3, "level", 3));
    }

    private Map<String, Object> detailClient() {
        // Status 5, so its row opens MyClientActivity, and it holds one province with two cities.
        Map<String, Object> c = client("湖滨电器", 5, ME);
        c.put("leader", "刘经理");
        c.put("letter", "HBDQ");
        c.put("telephone", "13177777777");
        c.put("putAccounts", "12");
        c.put("putAccountDay", 30);
        c.put("quota", 6000);
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("wechatAccount", "hubin_wx");
        account.put("payAccount", "hubin@example.com");
        c.put("account", account);
        List<Object> cities = new ArrayList<>();
        cities.add(Store.rec("id", 330100, "name", "杭州市"));
        cities.add(Store.rec("id", 330200, "name", "宁波市"));
        List<Object> area = new ArrayList<>();
        area.add(Store.rec("id", 330000, "name", "浙江省", "city", cities));
        c.put("area", area);
        return c;
    }

    /** Logs in as partner 5, opens the client tab and waits for its first load. */
    private View openTab() throws Exception {
        main = AppRunner.openTab("13500000000", R.id.ll_llclient);
        Fragment tab = null;
        // Takes the last ClientListFragment among the main screen's fragments.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ClientListFragment) tab = f;
        }
        View view = tab.getView();
        // The first load is over once no dialog is up; the loading dialog counts only while its
        // window is visible.
        assertTrue(AppRunner.await(() -> !dialogShown()));
        return view;
    }

    private Activity openDetail() throws Exception {
        View tab = openTab();
        return start(tapRow(tab, "湖滨电器"));
    }

    private Activity next() throws Exception {
        // Works only after openTab has set main, and consumes main's latest start.
        return AppRunner.next(main);
    }

    /** Starts the activity of an intent already taken off the started list (by tapRow). */
    private static Activity start(Intent intent) throws Exception {
        // AppRunner.next cannot be used here, because tapRow has already removed this intent from
        // the started list.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private Intent tapRow(View tab, String name) {
        AppRunner.click(row(tab, name).findViewById(R.id.container));
        // The tab's fragment starts activities through main, so the intent is on main's shadow.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(name + " opened nothing", started);
        return started;
    }

    /** Hands a finished activity's result back to the main screen (the tab started it). */
    private void returnTo(Activity done) {
        returnTo(main, done);
    }

    private void returnTo(Activity caller, Activity done) {
        // done's own intent is passed as the request, so the shadow can find the request code
        // recorded when the caller started that intent.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // Runs whatever the caller posted while handling the result, such as the reload request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(View tab, String name) {
        // Only rows that exist are checked, so null also means the row is collapsed away or lies
        // beyond the laid-out part of the list.
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView tv = item.findViewById(R.id.tv_name_parent);
            // The name must equal the whole text of tv_name_parent; a substring is not enough.
            if (tv != null && name.equals(tv.getText().toString())) return item;
        }
        return null;
    }

    private static String status(View tab, String name) {
        View row = row(tab, name);
        // null when the row is absent, so a status can be awaited before its row appears.
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_status_parent)).getText().toString();
    }

    private static void fillCompany(Activity add, String name, String phone, String password, String confirm) {
        // Only the name, phone and passwords vary; the legal person and the abbreviation are
        // always the same values.
        type(add, R.id.et_company, name);
        type(add, R.id.et_legalPerson, "林老板");
        type(add, R.id.et_corporatePhone, phone);
        type(add, R.id.et_companyAbbreviation, "QTSM");
        type(add, R.id.et_loginPassword, password);
        type(add, R.id.et_confirmPassword, confirm);
    }

    /** Taps a row of the level dialog (ListDialog), which closes on the tap. */
    private static void pickInList(String name) throws Exception {
        // The level dialog may need a server answer before it opens.
        assertTrue(AppRunner.await(ClientTabTest::dialogShown));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
    }

    /** Checks the named rows of the province/city picker (ListPickerDialog), then confirms. */
    private static void pickInPicker(String... names) throws Exception {
        // The picker is recognised by its confirm button, so an open ListDialog alone does not end
        // this wait.
        assertTrue(AppRunner.await(() -> dialogShown()
                && ShadowDialog.getLatestDialog().findViewById(com.zenritia.commonmodule.R.id.picker_confirm_tv) != null));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each name toggles the check on its row, in the order given, before the single confirm.
        for (String name : names) tapText(dialog, name);
        AppRunner.click(dialog.findViewById(com.zenritia.commonmodule.R.id.picker_confirm_tv));
    }

    private static void tapText(View root, String text) {
        View v = AppRunner.findText(root, text);
        assertNotNull("no " + text + " on screen", v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        AppRunner.click(v);
    }

    /** The latest dialog is up and not hidden (the loading dialogs are hidden, not dismissed). */
    private static boolean dialogShown() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Loading dialogs are hidden rather than dismissed, so they still report isShowing; the
        // visibility of the decor view tells them apart.
        return d != null && d.isShowing() && d.getWindow().getDecorView().getVisibility() == View.VISIBLE;
    }
}
