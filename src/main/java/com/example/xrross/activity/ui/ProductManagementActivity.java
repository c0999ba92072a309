/*
 * Lists the current partner's products from listSellConfig and reloads the list after a product is
 * edited. initViews reads the partner id and wires the views and the adapter. initListeners sets
 * the item click, which opens EditProductActivity for a result, and the search watcher, then runs
 * the first load. loadProducts builds the request, and its callback owns the loading dialog and
 * merges results into products. The adapter shows that same list, which the click handler indexes
 * by position.
 */
package com.example.xrross.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;
import com.example.xrross.adapter.ProductAdapter;
import com.example.xrross.bean.ProductEntity;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ProductManagementActivity
  extends BaseActivity
  implements View.OnClickListener
{
  private LinearLayout backLl;
  /**
   * The most recent parsed response, merged into products in onSuccess.
   */
  private List<ProductEntity> fetchedProducts;
  private LoadingDialog loadingDialog;
  /**
   * Read once in initViews from prefs with default 0, and sent with every request.
   */
  private int partnerId;
  private LinearLayout searchLl;
  private RecyclerView productRv;
  
  private ProductAdapter productAdapter;
  /**
   * The list handed to the adapter. Click positions index into it, so it must match what the
   * adapter shows.
   */
  private List<ProductEntity> products = new ArrayList();
  private EditText searchEt;
  private TextView titleTv;
  
  private void initViews()
  {
    this.partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
    this.backLl = ((LinearLayout)findViewById(R.id.ll_back));
    this.backLl.setOnClickListener(this);
    this.titleTv = ((TextView)findViewById(R.id.tv_title));
    this.titleTv.setText("产品管理");
    this.productRv = ((RecyclerView)findViewById(R.id.rv_recycler));
    this.searchLl = ((LinearLayout)findViewById(R.id.ll_search));
    this.searchLl.setOnClickListener(this);
    this.searchEt = ((EditText)findViewById(R.id.et_search));
    this.productRv.setLayoutManager(new LinearLayoutManager(this));
    this.productAdapter = new ProductAdapter();
    this.productRv.setAdapter(this.productAdapter);
  }
  
  private void initListeners()
  {
    this.productAdapter.setClickListener(new ProductAdapter.ProductClickListener()
    {
      public void onProductClick(View view, int position)
      {
        Intent intent = new Intent(ProductManagementActivity.this, EditProductActivity.class);
        // clientId is read again from prefs instead of taken from partnerId, though both use the
        // same key and default.
        intent.putExtra("clientId", ConfigPrefs.loadInt(ProductManagementActivity.this, "partner_id", 0));
        intent.putExtra("id", ProductManagementActivity.this.products.get(position).getId());
        intent.putExtra("modelId", ProductManagementActivity.this.products.get(position).getModelId());
        intent.putExtra("status", ProductManagementActivity.this.products.get(position).getStatus());
        // Request code 101 is not checked on return; onActivityResult reloads on any OK result.
        ProductManagementActivity.this.startActivityForResult(intent, 101);
      }
    });
    this.searchEt.addTextChangedListener(new TextWatcher()
    {
      public void afterTextChanged(Editable s) {
        // Every edit that leaves non-blank text sends a new search, so typing three characters
        // sends three requests. Clearing the box sends none, so the last results stay listed.
        if (!TextUtils.isEmpty(searchEt.getText().toString().trim())) {
          loadProducts(true);
        }
      }
      
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      
      public void onTextChanged(CharSequence s, int start, int before, int count) {}
    });
    // Initial unfiltered load, which is the only kind that shows the loading dialog.
    loadProducts(false);
  }
  
  public void loadProducts(final boolean search)
  {
    HttpParams params = new HttpParams();
    // Both modes send partnerId; a search also sends the trimmed text as modelName.
    if (!search) {
      params.put("partnerId", this.partnerId, new boolean[0]);
    } else {
      params.put("partnerId", this.partnerId, new boolean[0]);
      params.put("modelName", searchEt.getText().toString().trim(), new boolean[0]);
    }
    HttpApi.listSellConfig(this, this, params, new StringCallback()
    {
      public void onError(Response<String> response) {
        super.onError(response);
        if (loadingDialog != null) {
          loadingDialog.hide();
        }
      }
      
      public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        // Searches run without a dialog. Each full load creates a new dialog and replaces the
        // stored reference.
        if (!search) {
          loadingDialog = new LoadingDialog(ProductManagementActivity.this, getString(R.string.dialog_loading_ing));
          loadingDialog.show();
        }
      }
      
      public void onSuccess(Response<String> response)
      {
        ApiResponse apiResponse = new ApiResponse(response.body());
        if (apiResponse.isSuccess())
        {
          if (loadingDialog != null) {
            loadingDialog.hide();
          }
          // Parsed as an array type and returned as a list.
          fetchedProducts = JsonUtils.fromJsonArray(apiResponse.getData(), ProductEntity[].class);
          // The old list is replaced only when the response has entries. An empty result leaves
          // the previous products on screen.
          if ((fetchedProducts != null) && (fetchedProducts.size() > 0)) {
            products.clear();
          }
          products.addAll(fetchedProducts);
          productAdapter.setProducts(products);
        }
        else
        {
          ToastUtils.show(ProductManagementActivity.this, apiResponse.getMsg());
          if (loadingDialog != null) {
            loadingDialog.hide();
          }
        }
      }
    });
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent intent)
  {
    super.onActivityResult(requestCode, resultCode, intent);
    // -1 is Activity.RESULT_OK, so a cancelled edit does not trigger a reload.
    if (resultCode == -1) {
      loadProducts(false);
    }
  }
  
  public void onClick(View view)
  {
    if (view.getId() == R.id.ll_back) {
      finish();
    }
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_product_management_layout);
    initViews();
    initListeners();
  }
  
  protected void onResume()
  {
    super.onResume();
  }
}
