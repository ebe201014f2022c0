/*
 * Handles the user profile requests. Loading basic info and saving a head picture path go through
 * the shared apiService, while the image file itself is uploaded by a separate Retrofit client
 * that returns an UploadHeadImgResult instead of CommonBean.
 */
package com.mivilor.sharingan.ui.mine.model;

import com.mivilor.sharingan.bean.UploadHeadImgResult;
import com.mivilor.sharingan.ui.mine.contract.UserInfoContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public class UserInfoModel extends UserInfoContract.Model {

    @Override
    public Observable<CommonBean> getUserInfo() {
        return apiService.getByAction("hjsg_my_user_basics_info");
    }

    @Override
    public Observable<CommonBean> updateHead(String imgPath) {
        return apiService.updateHead("hjsg_my_update_headpic", imgPath);
    }

    @Override
    public Observable<UploadHeadImgResult> uploadImage(File imgFile) {
        // The whole file becomes the request body, typed as multipart/form-data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        // The part is sent under the form field "file", with the file's full path as its filename.
        MultipartBody.Part imageBodyPart = MultipartBody.Part.createFormData("file", imgFile.getPath(), requestBody);
        // Each call builds a new Retrofit client with Gson conversion and RxJava Observables
        // instead of reusing apiService.
        return new Retrofit.Builder()
                .baseUrl("http://api.app-server.example:52/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(UploadService.class)
                .uploadImageFile(imageBodyPart);
    }

    /**
     * Retrofit interface for the upload; the relative path ajaxUpload resolves against the base
     * URL given in uploadImage.
     */
    interface UploadService {

        @POST("ajaxUpload")
        @Multipart
        Observable<UploadHeadImgResult> uploadImageFile(@Part MultipartBody.Part file);

    }
}
