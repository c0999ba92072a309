/*
 * Drives the product and model screens through Robolectric against the records that
 * `server.store()` holds. Each test logs in, reaches a screen through the manage tab or the
 * add-customer form, acts on it, and then checks both the widgets and the stored records. Requests
 * answer asynchronously, so every check of loaded data is polled with `AppRunner.await`, and
 * `AppRunner.next` picks up the screen a tap started. The helpers at the end do what Robolectric
 * leaves to the test: `returnResult` hands a finished child's result back, `backTo` resumes the
 * opener, `pick` chooses from picker dialogs, and `photoFile` supplies a camera photo.
 */
package com.example.xrross;

import static com.example.xrross.AppRunner.awaitPopup;
import static com.example.xrross.AppRunner.findRecycler;
import static com.example.xrross.AppRunner.row;
import static com.example.xrross.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.xrross.activity.ui.EditProductActivity;
import com.example.xrross.activity.ui.ImageActivity;
import com.example.xrross.activity.ui.ModelDetailsActivity;
import com.example.xrross.activity.ui.ProductManagementActivity;
import com.example.xrross.activity.ui.SettingActivity;
import com.example.xrross.clientmodule.ui.ClientProductActivity;
import com.example.xrross.managemodule.ui.NewModelActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import cn.leo.photopicker.pick.PhotoPicker;

@RunWith(RobolectricTestRunner.class)
public class ProductModelTest extends BackendTest {

    // ---- products ----------------------------------------------------------------------------

    /** 产品管理 from the manage tab lists the partner's products, searches by model name, and a row opens the editor. */
    @Test
    public void productListSearchesAndOpensEditor() throws Exception {
        // The list fills only after its request answers, so the row count is polled rather than
        // read once. Three rows is this account's whole product set.
        Activity list = openFromManageTab(loginBrand(), R.id.tv_product_management);
        assertEquals(ClientProductActivity.class, list.getClass());
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertTrue(AppRunner.await(() -> rv.getAdapter().getItemCount() == 3));
        String text = AppRunner.screenText(list.getWindow().getDecorView());
        assertTrue(text, text.contains("产品管理") && text.contains("X1车载导航") && text.contains("C1智能后视镜"));

        ((TextView) list.findViewById(R.id.product_search_et)).setText("X2");
        // On this screen typing alone does not filter; the search runs when the search icon is
        // tapped. Compare `ProductManagementActivity` below, where typing is enough.
        AppRunner.click(list.findViewById(R.id.client_search_iv));
        assertTrue(AppRunner.await(() -> rv.getAdapter().getItemCount() == 1));
        AppRunner.click(row(rv, "X2行车记录仪").findViewById(R.id.ll_background));
        Activity edit = AppRunner.next(list);
        assertEquals(EditProductActivity.class, edit.getClass());
        // The row passes the product's id as the "id" extra; 2 is the X2 product picked here.
        assertEquals(2, edit.getIntent().getIntExtra("id", 0));
        assertTrue(AppRunner.await(() -> "X2行车记录仪".equals(text(edit, R.id.tv_model))));
        // Prices are shown as the string form of a double, hence "400.0" rather than "400".
        assertEquals("400.0", text(edit, R.id.et_SellingPrice));
        assertEquals("250.0", text(edit, R.id.et_CostPrice));
    }

    /**
     * A shop (not a type-2 primary account) edits the selling price: the first tap computes the
     * profit, the second saves it through sellconfig/edit and the list shows the new price; 暂停
     * stops the product, and once the list is reloaded 恢复 puts it back on sale.
     */
    @Test
    public void editProductSavesPriceThenPauses() throws Exception {
        // This shop account sees only one product, so the list settles at a single row.
        Activity list = openFromManageTab(AppRunner.login("13700000000", "123456"), R.id.tv_product_management);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertTrue(AppRunner.await(() -> rv.getAdapter().getItemCount() == 1));
        AppRunner.click(row(rv, "X1车载导航").findViewById(R.id.ll_background));
        Activity edit = AppRunner.next(list);
        assertTrue(AppRunner.await(() -> "修改".equals(text(edit, R.id.tv_modify))));
        // The stored selling price is 1100, so a profit of 150 means the cost behind it is 950
        // (1100 − 950 = 150).
        assertEquals("150", text(edit, R.id.tv_profit));

        ((TextView) edit.findViewById(R.id.et_SellingPrice)).setText("1200");
        // Editing the price turns the button into 计算金额, so the next tap only recomputes and does
        // not save.
        assertEquals("计算金额", text(edit, R.id.tv_modify));
        AppRunner.click(edit.findViewById(R.id.tv_modify));
        // The first tap computes 1200 − 950 = 250. The store still holds 1100 because nothing has
        // been sent yet.
        assertTrue(AppRunner.await(() -> "250".equals(text(edit, R.id.tv_profit))));
        assertEquals(1100.0, Store.dbl(sellConfig(7), "salesPrice"), 0);
        // The button is back to 修改, so this tap sends the price and closes the editor.
        AppRunner.click(edit.findViewById(R.id.tv_modify));
        assertTrue(AppRunner.await(edit::isFinishing));
        assertEquals(1200.0, Store.dbl(sellConfig(7), "salesPrice"), 0);
        // Without this, the list's `onActivityResult` never runs, it never reloads, and the new
        // 1200.0 would not appear.
        returnResult(list, edit);
        assertTrue(AppRunner.await(() -> AppRunner.screenText(rv).contains("1200.0")));

        AppRunner.click(row(rv, "X1车载导航").findViewById(R.id.ll_background));
        Activity again = AppRunner.next(list);
        // The pause action shows because the product is on sale (status 0).
        assertTrue(again.findViewById(R.id.tv_pause).isShown());
        AppRunner.click(again.findViewById(R.id.tv_pause));
        assertTrue(AppRunner.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())));
        // Pausing stores status 1; the editor stays open, which is why it is finished by hand
        // below.
        assertEquals(1, Store.in(sellConfig(7), "status"));

        again.finish();
        // Tapping the search icon reloads the list. `loaded()` waits for the loading dialog to
        // close, so the row reopened next carries status 1.
        AppRunner.click(list.findViewById(R.id.client_search_iv));
        assertTrue(AppRunner.await(ProductModelTest::loaded));
        AppRunner.click(row(rv, "X1车载导航").findViewById(R.id.ll_background));
        Activity paused = AppRunner.next(list);
        // A paused product offers restore in place of pause.
        assertTrue(paused.findViewById(R.id.tv_restore).isShown());
        assertFalse(paused.findViewById(R.id.tv_pause).isShown());
        AppRunner.click(paused.findViewById(R.id.tv_restore));
        // Restoring writes status 0 back, so the product is on sale again.
        assertTrue(AppRunner.await(() -> Store.in(sellConfig(7), "status") == 0));
    }

    /**
     * 产品管理 from the add-customer form: typing searches; a type-2 primary account edits cost and
     * level amounts (an empty cost, or a lone ".", shows 0 % instead of dividing by it) and saves them through
     * sellconfig/editPrice, after which the list reloads.
     */
    @Test
    public void productManagementFromAddCustomerEditsCostAndLevels() throws Exception {
        Activity main = loginBrand();
        // Opens the clients tab, then its add button, then the product entry on the add-customer
        // form.
        AppRunner.click(main.findViewById(R.id.ll_llclient));
        AppRunner.click(main.findViewById(R.id.fab_add));
        Activity add = AppRunner.next(main);
        AppRunner.click(add.findViewById(R.id.tv_product));
        Activity list = AppRunner.next(add);
        assertEquals(ProductManagementActivity.class, list.getClass());
        RecyclerView rv = list.findViewById(R.id.rv_recycler);
        // This list uses a different RecyclerView id from the one in `ClientProductActivity`.
        assertTrue(AppRunner.await(() -> rv.getAdapter().getItemCount() == 3));
        ((TextView) list.findViewById(R.id.et_search)).setText("X1");
        // Here the filter runs on each text change, with no search tap.
        assertTrue(AppRunner.await(() -> rv.getAdapter().getItemCount() == 1));
        AppRunner.click(row(rv, "X1车载导航").findViewById(R.id.ll_background));
        Activity edit = AppRunner.next(list);
        assertTrue(AppRunner.await(() -> "修改".equals(text(edit, R.id.tv_modify))));
        // The level-amount fields sit inside `business_layout`, which is shown to this type-2
        // primary account.
        assertTrue(edit.findViewById(R.id.business_layout).isShown());

        ((TextView) edit.findViewById(R.id.level1_invest_amount_et)).setText("50");
        // The scale is amount ÷ cost × 100. "10.0" for an amount of 50 means the loaded cost is
        // 500 (50 ÷ 500 × 100 = 10.0).
        assertEquals("10.0", text(edit, R.id.level1_invest_scale_tv));
        ((TextView) edit.findViewById(R.id.et_CostPrice)).setText("");
        // An empty cost cannot be divided by, so the scale falls back to "0" instead of failing.
        assertEquals("0", text(edit, R.id.level1_invest_scale_tv));
        ((TextView) edit.findViewById(R.id.et_CostPrice)).setText(".");
        // A lone "." is not a number either, and it gets the same "0".
        assertEquals("0", text(edit, R.id.level1_invest_scale_tv));
        ((TextView) edit.findViewById(R.id.et_CostPrice)).setText("600");
        // On this screen a changed cost saves directly, with no separate compute tap; the editor
        // finishes once the request answers.
        AppRunner.click(edit.findViewById(R.id.tv_modify));
        assertTrue(AppRunner.await(edit::isFinishing));
        // The result carries the customer id back to the add-customer form that opened the list.
        assertEquals("1", shadowOf(edit).getResultIntent().getStringExtra("clientId"));
        // Both the new cost and the level-one amount typed earlier reach the stored sell config.
        assertEquals(600.0, Store.dbl(sellConfig(1), "costPrice"), 0);
        assertEquals(50.0, Store.dbl(sellConfig(1), "investmentOne"), 0);
        returnResult(list, edit);
        // The reload triggered by the delivered result is what puts 600.0 on screen.
        assertTrue(AppRunner.await(() -> AppRunner.screenText(rv).contains("600.0")));
    }

    /**
     * A selling price under the cost shows as a loss in the computed profit (no screen checks the
     * price against the cost); an empty selling price is refused before anything is sent.
     */
    @Test
    public void priceBelowCostShowsALoss() throws Exception {
        Activity list = openFromManageTab(AppRunner.login("13700000000", "123456"), R.id.tv_product_management);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertTrue(AppRunner.await(() -> rv.getAdapter().getItemCount() == 1));
        AppRunner.click(row(rv, "X1车载导航").findViewById(R.id.ll_background));
        Activity edit = AppRunner.next(list);
        assertTrue(AppRunner.await(() -> "修改".equals(text(edit, R.id.tv_modify))));
        ((TextView) edit.findViewById(R.id.et_SellingPrice)).setText("900");
        AppRunner.click(edit.findViewById(R.id.tv_modify));
        // 900 − 950 = −50. The loss is only displayed; nothing refuses a price under cost.
        assertTrue(AppRunner.await(() -> "-50".equals(text(edit, R.id.tv_profit))));
        ((TextView) edit.findViewById(R.id.et_SellingPrice)).setText("");
        AppRunner.click(edit.findViewById(R.id.tv_modify));
        // An empty price is refused with a toast before any request. The toast is read at once
        // because no network round trip is involved.
        assertEquals("销售价不能为空", ShadowToast.getTextOfLatestToast());
        // The store still holds 1100: the 900 was only computed, never saved.
        assertEquals(1100.0, Store.dbl(sellConfig(7), "salesPrice"), 0);
    }

    // ---- models -----------------------------------------------------------------------------

    /** 设置 (type-2 primary only) lists the models; a row opens its details; 删除 asks, then removes it. */
    @Test
    public void modelListShowsDetailsAndDeletes() throws Exception {
        // The 设置 entry of the manage tab opens the model list.
        Activity models = openFromManageTab(loginBrand(), R.id.tv_setting);
        assertEquals(SettingActivity.class, models.getClass());
        RecyclerView rv = models.findViewById(R.id.recyclerView);
        assertTrue(AppRunner.await(() -> rv.getAdapter().getItemCount() == 3));
        // Each model row shows its hardware platform and that platform's scheme provider.
        String text = AppRunner.screenText(row(rv, "C1智能后视镜"));
        assertTrue(text, text.contains("RK3326平台") && text.contains("深圳方案科技"));

        AppRunner.click(row(rv, "C1智能后视镜"));
        Activity details = AppRunner.next(models);
        assertEquals(ModelDetailsActivity.class, details.getClass());
        assertTrue(AppRunner.await(() -> "C1智能后视镜".equals(text(details, R.id.tv_model))));
        // The details screen loads the model and shows brand, hardware and Android version
        // alongside the name.
        assertEquals("驰行", text(details, R.id.tv_brand));
        assertEquals("RK3326平台", text(details, R.id.tv_hardware));
        assertEquals("Android 9", text(details, R.id.tv_android));

        // The delete button sits inside the row, so this tap does not open the details screen as
        // the row tap above did.
        AppRunner.click(row(rv, "C1智能后视镜").findViewById(R.id.tv_delete));
        // The confirmation popup names the model. `popup_save_btn_tv` confirms it, and only then
        // is the request sent.
        AppRunner.click(awaitPopup("确定删除型号C1智能后视镜").findViewById(R.id.popup_save_btn_tv));
        assertTrue(AppRunner.await(() -> rv.getAdapter().getItemCount() == 2));
        // The model is removed from the store, not just flagged, so looking it up by id gives
        // null.
        assertEquals(null, server.store().model(3));
    }

    /**
     * 新增 opens the model form: brand and hardware platform come from their pickers (the platform
     * brings its scheme provider), the photo is compressed and uploaded, and the saved model shows
     * in the list.
     */
    @Test
    public void newModelWithPickersAndPhotoShowsInList() throws Exception {
        Activity models = openFromManageTab(loginBrand(), R.id.tv_setting);
        RecyclerView rv = models.findViewById(R.id.recyclerView);
        assertTrue(AppRunner.await(() -> rv.getAdapter().getItemCount() == 3));
        // The title's right button is 新增 and opens an empty model form.
        AppRunner.click(models.findViewById(R.id.tv_title_right));
        Activity form = AppRunner.next(models);
        assertEquals(NewModelActivity.class, form.getClass());
        assertEquals("新增型号", text(form, R.id.tv_title));

        ((TextView) form.findViewById(R.id.et_model)).setText("X3流媒体后视镜");
        ((TextView) form.findViewById(R.id.et_bar_code)).setText("6900000000042");
        ((TextView) form.findViewById(R.id.et_company_address)).setText("4G+64G");
        AppRunner.click(form.findViewById(R.id.ll_brand));
        pick("驰行");
        assertEquals("驰行", text(form, R.id.tv_brand_display));
        AppRunner.click(form.findViewById(R.id.ll_hardware));
        // Picking a platform also fills the scheme-provider field from the platform's record, as
        // checked two lines down.
        pick("RK3326平台");
        assertEquals("RK3326平台", text(form, R.id.tv_hardware_display));
        assertEquals("深圳方案科技", text(form, R.id.tv_solutionProvider_display));

        // With a test photo path set, `PhotoPicker` returns that file instead of using a camera.
        PhotoPicker.setTestPhotoPath(photoFile().getAbsolutePath());
        try {
            AppRunner.click(form.findViewById(R.id.iv_add_model_image));
            // Waits until the upload reached the store and the loading dialog closed, so the form
            // holds the photo URL before saving.
            assertTrue(AppRunner.await(() -> uploadedFiles() == 1 && loaded()));
        } finally {
            // Cleared in `finally` so that a failed assertion cannot leave the path set for later
            // tests.
            PhotoPicker.setTestPhotoPath(null);
        }
        AppRunner.click(form.findViewById(R.id.tv_ok));
        assertTrue(AppRunner.await(form::isFinishing));
        Map<String, Object> m = server.store().first("models", x -> "X3流媒体后视镜".equals(Store.str(x, "name")));
        assertNotNull(m);
        assertEquals("驰行", Store.str(m, "brand"));
        // The platform is stored by its id (2), not by its name.
        assertEquals(2L, Store.lg(m, "hardwarePlatform"));
        assertEquals("4G+64G", Store.str(m, "memory"));
        // The model belongs to partner 1, the account logged in by `loginBrand`.
        assertEquals(1L, Store.lg(m, "partnerId"));
        assertTrue(Store.str(m, "photo"), Store.str(m, "photo").contains("/files/"));

        // The model list reloads on resume, which is how the saved fourth model appears.
        backTo(models);
        assertTrue(AppRunner.await(() -> rv.getAdapter().getItemCount() == 4));
        assertTrue(AppRunner.screenText(row(rv, "X3流媒体后视镜")).contains("RK3326平台"));
    }

    /**
     * 复制 opens the form filled from the copied model and saves a new one; 修改 opens it as
     * 修改型号 and updates the model in place.
     */
    @Test
    public void copyAndModifyModel() throws Exception {
        Activity models = openFromManageTab(loginBrand(), R.id.tv_setting);
        RecyclerView rv = models.findViewById(R.id.recyclerView);
        assertTrue(AppRunner.await(() -> rv.getAdapter().getItemCount() == 3));

        AppRunner.click(row(rv, "X2行车记录仪").findViewById(R.id.tv_copy));
        Activity copy = AppRunner.next(models);
        // The copy form is filled asynchronously from the copied model; the name, platform and
        // brand all come from it.
        assertTrue(AppRunner.await(() -> "X2行车记录仪".equals(text(copy, R.id.et_model))));
        assertEquals("MT6737平台", text(copy, R.id.tv_hardware_display));
        assertEquals("星辰", text(copy, R.id.tv_brand_display));
        ((TextView) copy.findViewById(R.id.et_model)).setText("X2 Pro行车记录仪");
        // Only the name was changed, so the save creates a new record carrying X2's memory and
        // platform.
        AppRunner.click(copy.findViewById(R.id.tv_ok));
        assertTrue(AppRunner.await(copy::isFinishing));
        Map<String, Object> copied = server.store().first("models", x -> "X2 Pro行车记录仪".equals(Store.str(x, "name")));
        assertEquals("1G+8G", Store.str(copied, "memory"));
        assertEquals(1L, Store.lg(copied, "hardwarePlatform"));
        // The copied model keeps its own name, so copying does not alter the source.
        assertEquals("X2行车记录仪", Store.str(server.store().model(2), "name"));
        backTo(models);
        assertTrue(AppRunner.await(() -> rv.getAdapter().getItemCount() == 4));

        AppRunner.click(row(rv, "C1智能后视镜").findViewById(R.id.tv_modify));
        Activity modify = AppRunner.next(models);
        // The same form opens titled 修改型号 when reached through 修改.
        assertEquals("修改型号", text(modify, R.id.tv_title));
        assertTrue(AppRunner.await(() -> "C1智能后视镜".equals(text(modify, R.id.et_model))));
        ((TextView) modify.findViewById(R.id.et_display)).setText("12寸");
        AppRunner.click(modify.findViewById(R.id.tv_ok));
        assertTrue(AppRunner.await(modify::isFinishing));
        assertEquals("12寸", Store.str(server.store().model(3), "tft"));
        // The store already held one model that this list does not show (four stored, three rows).
        // Five therefore means the copy added one and the modify added none.
        assertEquals(5, server.store().find("models", x -> true).size());
    }

    /**
     * The add forms of the model screen: a brand, a scheme provider, and a hardware platform whose
     * scheme provider and manufacturer come from their pickers; each then shows in its picker.
     */
    @Test
    public void addFormsFeedThePickers() throws Exception {
        Activity models = openFromManageTab(loginBrand(), R.id.tv_setting);
        AppRunner.click(models.findViewById(R.id.tv_title_right));
        Activity form = AppRunner.next(models);

        AppRunner.click(form.findViewById(R.id.tv_add_brand));
        // Each add form is an AlertDialog, fetched as the latest dialog right after the tap that
        // opened it.
        AlertDialog brand = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) brand.findViewById(R.id.et_name)).setText("远航");
        AppRunner.click(brand.findViewById(R.id.btn_save));
        // The dialog closes only after a successful save, so waiting for it to close also waits
        // for the server's answer.
        assertTrue(AppRunner.await(() -> !brand.isShowing()));
        assertNotNull(server.store().first("brands", x -> "远航".equals(Store.str(x, "name"))));

        AppRunner.click(form.findViewById(R.id.tv_add_solution_provider));
        AlertDialog provider = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) provider.findViewById(R.id.et_company)).setText("杭州芯方案");
        ((TextView) provider.findViewById(R.id.et_legal_person)).setText("钱工");
        ((TextView) provider.findViewById(R.id.et_legal_person_phone)).setText("13100000002");
        AppRunner.click(provider.findViewById(R.id.btn_save));
        assertTrue(AppRunner.await(() -> !provider.isShowing()));
        // The legal-person field is stored as the provider's "leader".
        assertEquals("钱工", Store.str(server.store().first("providers", x -> "杭州芯方案".equals(Store.str(x, "name"))), "leader"));

        AppRunner.click(form.findViewById(R.id.tv_add_hardware));
        AlertDialog hardware = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) hardware.findViewById(R.id.ed_name)).setText("SC9863平台");
        ((TextView) hardware.findViewById(R.id.et_android)).setText("Android 10");
        ((TextView) hardware.findViewById(R.id.et_chip)).setText("SC9863A");
        // The hardware dialog has its own pickers; the provider just added is offered in the list.
        AppRunner.click(hardware.findViewById(R.id.tv_solution_provider));
        pick("杭州芯方案");
        AppRunner.click(hardware.findViewById(R.id.tv_manufacturer));
        pick("东莞电子厂");
        AppRunner.click(hardware.findViewById(R.id.btn_save));
        assertTrue(AppRunner.await(() -> !hardware.isShowing()));
        Map<String, Object> platform = server.store().first("platforms", x -> "SC9863平台".equals(Store.str(x, "name")));
        // Picked entries are stored by id.
        assertEquals(2L, Store.lg(platform, "schemeProvider"));
        assertEquals(2L, Store.lg(platform, "manufacturer"));

        AppRunner.click(form.findViewById(R.id.ll_brand));
        pick("远航");
        assertEquals("远航", text(form, R.id.tv_brand_display));
        AppRunner.click(form.findViewById(R.id.ll_hardware));
        // Selecting the new platform fills in the provider picked when the platform was created.
        pick("SC9863平台");
        assertEquals("杭州芯方案", text(form, R.id.tv_solutionProvider_display));
    }

    /**
     * Empty names are refused: the brand and hardware forms check them on the screen, the model's
     * save is refused by the server (so is a model without a hardware platform), and nothing is
     * added.
     */
    @Test
    public void emptyNamesAreRefused() throws Exception {
        Activity models = openFromManageTab(loginBrand(), R.id.tv_setting);
        AppRunner.click(models.findViewById(R.id.tv_title_right));
        Activity form = AppRunner.next(models);

        AppRunner.click(form.findViewById(R.id.tv_add_brand));
        AlertDialog brand = ShadowAlertDialog.getLatestAlertDialog();
        // The brand dialog checks the empty name itself: a toast is shown, nothing is sent, and
        // the dialog stays open.
        AppRunner.click(brand.findViewById(R.id.btn_save));
        assertEquals("请输入品牌名称", ShadowToast.getTextOfLatestToast());
        assertTrue(brand.isShowing());
        brand.dismiss();

        AppRunner.click(form.findViewById(R.id.tv_add_hardware));
        AlertDialog hardware = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) hardware.findViewById(R.id.et_android)).setText("Android 10");
        AppRunner.click(hardware.findViewById(R.id.btn_save));
        // The hardware dialog refuses a missing name even when other fields are filled.
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
        hardware.dismiss();

        ((TextView) form.findViewById(R.id.et_bar_code)).setText("6900000000059");
        AppRunner.click(form.findViewById(R.id.tv_ok));
        // The empty model name reaches the server, so its refusal toast arrives asynchronously and
        // is polled.
        assertTrue(AppRunner.await(() -> "请输入型号名称".equals(ShadowToast.getTextOfLatestToast())));
        ((TextView) form.findViewById(R.id.et_model)).setText("X4");
        AppRunner.click(form.findViewById(R.id.tv_ok));
        // With a name but no platform picked, the server refuses again.
        assertTrue(AppRunner.await(() -> "请选择硬件平台".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
        assertEquals(3, server.store().find("brands", x -> true).size());
        assertEquals(2, server.store().find("platforms", x -> true).size());
        // Counts are as seeded (three brands, two platforms, four models), so no refused form
        // added anything.
        assertEquals(4, server.store().find("models", x -> true).size());
    }

    /** A model's details photo opens the image pager, which swipes through its images; a tap closes it. */
    @Test
    public void imagesOfAModelSwipeAndClose() throws Exception {
        String base = server.url() + "/files/";
        // "photo" holds comma-separated URLs; two entries give the pager two pages.
        server.store().model(1).put("photo", base + "front.png," + base + "back.png");
        Activity models = openFromManageTab(loginBrand(), R.id.tv_setting);
        RecyclerView rv = models.findViewById(R.id.recyclerView);
        assertTrue(AppRunner.await(() -> rv.getAdapter().getItemCount() == 3));
        AppRunner.click(row(rv, "X1车载导航"));
        Activity details = AppRunner.next(models);
        assertTrue(AppRunner.await(() -> "X1车载导航".equals(text(details, R.id.tv_model))));
        AppRunner.click(details.findViewById(R.id.iv_photo));
        Activity images = AppRunner.next(details);
        assertEquals(ImageActivity.class, images.getClass());
        ViewPager pager = images.findViewById(R.id.vp_image_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);
        // Any page view carries the tap that closes the screen.
        AppRunner.click(pager.getChildAt(pager.getChildCount() - 1));
        assertTrue(images.isFinishing());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private Map<String, Object> sellConfig(int id) {
        // Looks up the stored sell config by id. It is fetched again on each call, so every check
        // reads the store's current state.
        return server.store().byId("sellConfigs", id);
    }

    /** Taps the manage tab, then the entry, and returns the screen the entry opened. */
    private static Activity openFromManageTab(Activity main, int entry) throws Exception {
        AppRunner.click(main.findViewById(R.id.ll_management));
        // Fails here, rather than on the tap, if the account's manage tab hides the entry.
        assertTrue(main.findViewById(entry).isShown());
        AppRunner.click(main.findViewById(entry));
        // Returns the screen started by the entry tap.
        return AppRunner.next(main);
    }

    /**
     * Hands the finished child's result back to the screen that opened it, as Android does: only
     * when it was opened for a result (a request code of 0 or more).
     */
    private static void returnResult(Activity parent, Activity child) {
        // Reads the start request the parent made, and checks that it is the one that opened this
        // child.
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        assertEquals(child.getIntent().getComponent(), started.intent.getComponent());
        // A negative request code means a plain `startActivity`, for which Android never calls
        // `onActivityResult`.
        if (started.requestCode >= 0) {
            shadowOf(parent).callOnActivityResult(started.requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
    }

    /** Comes back to a screen after the one it opened finished (pause, then resume). */
    private static void backTo(Activity activity) {
        // Runs the real pause and resume lifecycle, so any reload the screen does in `onResume`
        // takes place.
        new Instrumentation().callActivityOnPause(activity);
        new Instrumentation().callActivityOnResume(activity);
    }

    /** Taps the row showing the text in the picker dialog shown last, once its list has loaded. */
    private static void pick(String text) throws InterruptedException {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The picker's list is the RecyclerView inside the dialog's window.
        RecyclerView list = findRecycler(dialog.getWindow().getDecorView());
        // `row` throws `AssertionError` while the text is not yet listed. That is turned into
        // false so the poll keeps waiting for the list request instead of failing at once.
        assertTrue("no " + text, AppRunner.await(() -> {
            try {
                row(list, text);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        }));
        AppRunner.click(row(list, text));
        // Picking a row must close the picker by itself.
        assertFalse(dialog.isShowing());
    }

    /** The loading dialog of the request sent last is gone (its answer has arrived). */
    private static boolean loaded() {
        // Relies on the loading dialog being the most recent dialog shown.
        return !ShadowDialog.getLatestDialog().isShowing();
    }

    /** How many files the backend holds (uploads). */
    private int uploadedFiles() {
        try {
            // `files` is a private field of `Store`, so it is read by reflection.
            java.lang.reflect.Field files = Store.class.getDeclaredField("files");
            files.setAccessible(true);
            return ((Map<?, ?>) files.get(server.store())).size();
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked so that the polling lambda can call this without declaring
            // checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** A small picture file, standing for the one the camera takes. */
    private static File photoFile() throws Exception {
        File file = File.createTempFile("photo", ".png");
        // An 8×8 single-colour bitmap keeps the file small and the compression in the upload step
        // quick.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3288ff);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
