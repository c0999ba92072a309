/*
 * Wraps HttpApi calls for the manage screens. Each public method starts one request through
 * HttpApi, passing itself as the second argument, and reports the outcome through a
 * ResultCallback. Every anonymous StringCallback creates a LoadingDialog in onStart and hides it
 * in onError or onSuccess, so a dialog lives for one request only. Most calls judge success by
 * ApiResponse.isSuccess on the body; uploads judge it by a code field of 0. What is handed out is
 * a fixed success string, a parsed ModelDetailsEntity, an upload URL, or a list of provider
 * entities trimmed to name and id.
 */
package com.example.xrross.managemodule.model;

import android.content.Context;

import com.example.xrross.R;
import com.example.xrross.bean.ModelDetailsEntity;
import com.example.xrross.managemodule.bean.SolutionProvidereEntity;
import com.example.xrross.managemodule.callback.ResultCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no fields of its own; each call builds a fresh callback, so overlapping requests each get
 * their own dialog.
 */
public class ManageRepository {


    /**
     * 提交表单数据
     *
     * @param context        上下文
     * @param formParams     表单参数
     * @param resultCallback 结果回调接口
     */
    public void submitForm(final Context context, HttpParams formParams, final ResultCallback resultCallback) {
        /**
         * 提交表单数据
         */
        HttpApi.addModel(context, this, formParams, new StringCallback() {
            // Set in onStart and used by onError and onSuccess, which call hide on it directly, so
            // they rely on onStart having run first for this request.
            private LoadingDialog loadingDialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loadingDialog=new LoadingDialog(context,context.getString(R.string.dialog_loading_ing));
                loadingDialog.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport-level failure: the text comes from the OkGo Response, not from the
                // server's JSON.
                resultCallback.onError(response.message());
                loadingDialog.hide();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The raw body goes to ApiResponse, whose isSuccess picks between the fixed
                // success text and the server's msg.
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    loadingDialog.hide();
                    // The caller gets a fixed success string, not any data from the body.
                    resultCallback.onSuccess("操作成功");
                } else {
                    loadingDialog.hide();
                    resultCallback.onError(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 上传文件
     *
     * @param context        上下文
     * @param fileList       要上传的文件列表
     * @param resultCallback 结果回调接口
     */
    public void uploadFiles(final Context context, List<File> fileList, final ResultCallback resultCallback) {
        /**
         * 调用 HTTP API 上传文件
         */
        HttpApi.uploadFiles(context, this, fileList, new StringCallback() {
            // Same lifecycle as in submitForm: created in onStart, hidden on every exit path of
            // onSuccess and in onError.
            private LoadingDialog loadingDialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loadingDialog=new LoadingDialog(context,context.getString(R.string.dialog_loading_ing));
                loadingDialog.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                resultCallback.onError(response.message());
                loadingDialog.hide();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Built only to supply a fallback message when the body cannot be read as the
                // expected JSON.
                ApiResponse apiResponse = new ApiResponse(response.body());
                int code = 0;
                String msg = null, url = null;
                JSONObject obj = null;
                // Reads code, msg and url straight from the body; getString throws when a key is
                // missing, so a body without url lands in the catch even with code 0. Example:
                // {"code":0,"msg":"ok","url":"u"} yields onSuccess("u"), while the same body
                // without url yields onError with ApiResponse's msg.
                try {
                    obj = new JSONObject(response.body());
                    code = obj.getInt("code");
                    msg = obj.getString("msg");
                    url = obj.getString("url");
                } catch (JSONException e) {
                    resultCallback.onError(apiResponse.getMsg());
                    e.printStackTrace();
                    loadingDialog.hide();
                    // Without this return, code would still be 0 and onSuccess(null) would follow
                    // the error that was just reported.
                    return;
                }
                // Any nonzero code, for example 1, goes to onError with the server's msg.
                if (code == 0) {

                    resultCallback.onSuccess(url);
                } else {

                    resultCallback.onError(msg);
                }
                // Reached on both branches, so the dialog closes after the callback has run.
                loadingDialog.hide();
            }
        });
    }

    /**
     * 添加信息
     *
     * @param context        上下文
     * @param requestParams  请求参数
     * @param resultCallback 回调结果处理器
     */
    public void addEntry(final Context context, HttpParams requestParams, final ResultCallback resultCallback) {
        /**
         * 调用HttpApi类中的addPartnerSchemeProvider方法,传入上下文,
         * 调用者ManageRepository,请求参数requestParams,以及一个网络回调对象
            */
        HttpApi.addPartnerSchemeProvider(context, this, requestParams, new StringCallback() {
            // Per-request dialog, shown in onStart and hidden in onError or onSuccess.
            private LoadingDialog loadingDialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loadingDialog=new LoadingDialog(context,context.getString(R.string.dialog_loading_ing));
                loadingDialog.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                resultCallback.onError(response.message());
                loadingDialog.hide();
            }

            //处理网络请求成功的回调
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {

                    loadingDialog.hide();
                    // A successful response whose msg is exactly this duplicate notice still goes
                    // through onSuccess, but with the notice as its text, so callers can tell it
                    // from a fresh insert only by comparing the string.
                    if (apiResponse.getMsg().equals("此条信息已存在，请勿重复录入")) {
                        resultCallback.onSuccess("此条信息已存在，请勿重复录入");
                    } else {
                        resultCallback.onSuccess("操作成功");
                    }
                } else {

                    resultCallback.onError(apiResponse.getMsg());
                    loadingDialog.hide();
                }
            }
        });
    }


    /**
     * 调用addBrand接口处理条目
     *
     * @param context        上下文
     * @param params         请求参数
     * @param resultCallback 结果回调处理器
     */
    public void removeEntry(final Context context, HttpParams params, final ResultCallback resultCallback) {
        // Sends params through HttpApi.addBrand; on either branch the callback runs first and the
        // dialog is hidden afterwards.
        HttpApi.addBrand(context, this, params, new StringCallback() {
            private LoadingDialog loadingDialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loadingDialog=new LoadingDialog(context,context.getString(R.string.dialog_loading_ing));
                loadingDialog.show();
            }

            //请求发生错误时调用
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                resultCallback.onError(response.message());
                loadingDialog.hide();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    resultCallback.onSuccess("操作成功");
                } else {
                    resultCallback.onError(apiResponse.getMsg());
                }
                loadingDialog.hide();
            }
        });
    }

    /**
     * 获取模型详情
     *
     * @param context        上下文
     * @param params         请求参数
     * @param resultCallback 结果回调
     */
    public void loadModelDetails(final Context context, HttpParams params, final ResultCallback resultCallback) {
        // Requests model details through HttpApi.showModelMessage with the given params.
        HttpApi.showModelMessage(context, this, params, new StringCallback() {
            private LoadingDialog loadingDialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loadingDialog=new LoadingDialog(context,context.getString(R.string.dialog_loading_ing));
                loadingDialog.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                resultCallback.onError(response.message());
                loadingDialog.hide();
            }

            @Override
            public void onSuccess(Response<String> response) {
                //解析服务器响应结果,
                ApiResponse apiResponse = new ApiResponse(response.body());
                //判断是否请求成功
                if (apiResponse.isSuccess()) {
                    /**
                     * 解析服务器响应结果,将其转换成已判别的类对象,传递出去
                     * 调用JsonUtils类中的fromJson2方法,将apiResponse的data数据传入,同时将ModelDetailsEntity作为参数传入,
                     * 并将解析到的数据保存在 data变量中
                     */
                    ModelDetailsEntity data = JsonUtils.fromJson2(apiResponse.getData(), ModelDetailsEntity.class);
                    // Passed on as is; because ResultCallback is used raw here, callers cast the
                    // result to ModelDetailsEntity themselves.
                    resultCallback.onSuccess(data);
                } else {
                    //如果请求失败,则将错误信息传递出去
                    resultCallback.onError(apiResponse.getMsg());
                }
                // Shared by both branches, so the dialog closes after either callback.
                loadingDialog.hide();
            }
        });
    }

    /**
     * 更新条目
     * @param context 上下文
     * @param params  请求参数
     * @param resultCallback 结果回调
     */
    public void updateEntry(final Context context, HttpParams params, final ResultCallback resultCallback) {
        // Sends the edited fields through HttpApi.updateModel and reports only a fixed success
        // text or the server's msg.
        HttpApi.updateModel(context, this, params, new StringCallback() {
            private LoadingDialog loadingDialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loadingDialog=new LoadingDialog(context,context.getString(R.string.dialog_loading_ing));
                loadingDialog.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Unlike the other handlers here, the dialog is hidden before the error is
                // reported.
                loadingDialog.hide();
                resultCallback.onError(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    loadingDialog.hide();
                    resultCallback.onSuccess("操作成功");
                } else {
                    loadingDialog.hide();
                    resultCallback.onError(apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * 从服务器获取解决方案提供者的信息
     *
     * @param context        上下文
     * @param params         请求参数
     * @param resultCallback 结果回调处理器
     */
    public void fetchProviders(final Context context, HttpParams params, final ResultCallback resultCallback) {
        /**
         * 调用HttpApi类中的getHardwareSchemeProvider方法,传入上下文,
         * 调用者ManageRepository,请求参数params,以及一个网络回调对象
         */
        HttpApi.getHardwareSchemeProvider(context, this, params, new StringCallback() {
            // Per-request dialog for the provider query.
            private LoadingDialog loadingDialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loadingDialog=new LoadingDialog(context,context.getString(R.string.dialog_loading_ing));
                loadingDialog.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                resultCallback.onError(response.message());
                loadingDialog.hide();
            }

            //网络请求成功时的回调方法
            @Override
            public void onSuccess(Response<String> response) {
                //解析服务器响应结果,
                ApiResponse apiResponse = new ApiResponse(response.body());
                //判断是否请求成功
                if (apiResponse.isSuccess()) {
                    // The dialog closes before the list is parsed and mapped, ahead of onSuccess.
                    loadingDialog.hide();
                    /**
                     * 解析服务器响应结果,将其转换成已判别的类对象,传递出去
                     * 调用JsonUtils类中的fromJsonArray方法,将apiResponse的data数据传入,同时将SolutionProvidereEntity[]作为参数传入,
                     * 并将解析到的数据保存在 data变量中
                     */
                    List<SolutionProvidereEntity> data = JsonUtils.fromJsonArray(apiResponse.getData(), SolutionProvidereEntity[].class);
                    //保存解析到的解决方案提供者
                    List<SolutionProvidereEntity> solutionProvidereEntityList = new ArrayList<>();
                    // A null or empty parse result yields an empty list delivered through
                    // onSuccess, not an error.
                    if (data != null && data.size() > 0) {
                        //遍历解析到的每一个提供者
                        for (SolutionProvidereEntity providereEntity : data) {
                            /**
                             * 创建一个新的SolutionProvidereEntity对象providereEntityNew
                             * 并将名称和ID分别从服务器的返回值设置为该对象的 Name和ID
                             * 将这个新的对象添加到solutionProvidereEntityList列表中去
                             */
                            SolutionProvidereEntity providereEntityNew = new SolutionProvidereEntity();
                            // Each copy keeps only name and id; schemeProviderId and
                            // schemeProviderName stay at 0 and null. For example, an entry with id
                            // 3, name A and schemeProviderId 7 comes out as id 3, name A,
                            // schemeProviderId 0.
                            providereEntityNew.setName(providereEntity.getName());
                            providereEntityNew.setId(providereEntity.getId());
                            solutionProvidereEntityList.add(providereEntityNew);
                        }
                    }
                    resultCallback.onSuccess(solutionProvidereEntityList);
                } else {
                    //如果请求失败,则将错误信息传递出去
                    loadingDialog.hide();
                    // On this branch the error text is the OkGo response message, not
                    // ApiResponse's msg.
                    resultCallback.onError(response.message());
                }
            }
        });
    }

    /**
     * 从服务器获取提供商列表
     *
     * @param context        上下文
     * @param params         请求参数
     * @param resultCallback 结果回调处理器
     */
    public void fetchProviderList(final Context context, HttpParams params, final ResultCallback resultCallback) {
        /**
         * 调用HttpApi类中的listBrand方法,传入上下文,
         * 调用者ManageRepository,请求参数params,以及一个网络回调对象
         */
        HttpApi.listBrand(context, this, params, new StringCallback() {
            // Per-request dialog for the list query.
            private LoadingDialog loadingDialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loadingDialog=new LoadingDialog(context,context.getString(R.string.dialog_loading_ing));
                loadingDialog.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                resultCallback.onError(response.message());
                loadingDialog.hide();
            }

           // 网络请求成功时的回调方法
            @Override
            public void onSuccess(Response<String> response) {
                //解析服务器响应结果,
                ApiResponse apiResponse = new ApiResponse(response.body());
                //判断是否请求成功
                if (apiResponse.isSuccess()) {
                    loadingDialog.hide();
                    /**
                     * 解析服务器响应结果,将其转换成已判别的类对象,传递出去
                     * 调用JsonUtils类中的fromJsonArray方法,将apiResponse的data数据传入,同时将SolutionProvidereEntity[]作为参数传入,
                     * 并将解析到的数据保存在 data变量中
                     */
                    List<SolutionProvidereEntity> data = JsonUtils.fromJsonArray(apiResponse.getData(), SolutionProvidereEntity[].class);
                    // Same trimming as fetchProviders, applied to data read through
                    // HttpApi.listBrand: only name and id survive, and an empty or null result
                    // gives an empty list.
                    List<SolutionProvidereEntity> solutionProvidereEntityList = new ArrayList<>();
                    if (data != null && data.size() > 0) {
                        //遍历解析到的每一个提供者
                        for (SolutionProvidereEntity providereEntity : data) {
                            /**
                             * 创建一个新的SolutionProvidereEntity对象providereEntityNew
                             * 并将名称和ID分别从服务器的返回值设置为该对象的 Name和ID
                             * 将这个新的对象添加到solutionProvidereEntityList列表中去
                             */
                            SolutionProvidereEntity providereEntityNew = new SolutionProvidereEntity();
                            providereEntityNew.setName(providereEntity.getName());
                            providereEntityNew.setId(providereEntity.getId());
                            solutionProvidereEntityList.add(providereEntityNew);
                        }
                    }
                    resultCallback.onSuccess(solutionProvidereEntityList);
                } else {
                    loadingDialog.hide();
                    // As in fetchProviders, the error text comes from the OkGo response rather
                    // than the parsed body.
                    resultCallback.onError(response.message());
                }
            }
        });
    }

    /**
     * 从服务器获取列表信息
     *
     * @param context        上下文
     * @param params         请求参数
     * @param resultCallback 结果回调处理器
     */
    public void fetchProviderOptions(final Context context, HttpParams params, final ResultCallback resultCallback) {
        // Same flow and output shape as fetchProviders, but the data comes through
        // HttpApi.getHardwareManufacturer.
        HttpApi.getHardwareManufacturer(context, this, params, new StringCallback() {
            private LoadingDialog loadingDialog;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loadingDialog=new LoadingDialog(context,context.getString(R.string.dialog_loading_ing));
                loadingDialog.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                resultCallback.onError(response.message());
                loadingDialog.hide();
            }

            @Override
            public void onSuccess(Response<String> response) {
                //解析服务器响应结果,
                ApiResponse apiResponse = new ApiResponse(response.body());
                //判断是否请求成功
                if (apiResponse.isSuccess()) {
                    loadingDialog.hide();
                    /**
                     * 解析服务器响应结果,将其转换成已判别的类对象,传递出去
                     * 调用JsonUtils类中的fromJsonArray方法,将apiResponse的data数据传入,同时将SolutionProvidereEntity[]作为参数传入,
                     * 并将解析到的数据保存在 data变量中
                     */
                    List<SolutionProvidereEntity> data = JsonUtils.fromJsonArray(apiResponse.getData(), SolutionProvidereEntity[].class);
                    List<SolutionProvidereEntity> solutionProvidereEntityList = new ArrayList<>();
                    // Empty or null data again gives an empty list through onSuccess.
                    if (data != null && data.size() > 0) {
                        //遍历解析到的每一个提供者
                        for (SolutionProvidereEntity providereEntity : data) {
                            /**
                             * 创建一个新的SolutionProvidereEntity对象providereEntityNew
                             * 并将名称和ID分别从服务器的返回值设置为该对象的 Name和ID
                             * 将这个新的对象添加到solutionProvidereEntityList列表中去
                             */
                            SolutionProvidereEntity providereEntityNew = new SolutionProvidereEntity();
                            providereEntityNew.setName(providereEntity.getName());
                            providereEntityNew.setId(providereEntity.getId());
                            solutionProvidereEntityList.add(providereEntityNew);
                        }
                    }
                    resultCallback.onSuccess(solutionProvidereEntityList);
                } else {
                    loadingDialog.hide();
                    resultCallback.onError(response.message());
                }
            }
        });
    }
}
