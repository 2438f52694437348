/*
 * Uploads up to six local files in one multipart POST, using a single shared Retrofit client built
 * when the class loads. upload turns each path into a request body, fills six part slots and
 * always calls the seven-argument service method. The call runs asynchronously and its outcome is
 * only logged, never reported back to the caller.
 */
package com.dranoto.teacher.activity;

import android.util.Log;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.ArrayList;

import retrofit.Call;
import retrofit.Callback;
import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

public class FileUploadManager{
    private static final String ENDPOINT = "http://192.168.1.122:8080";
    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ENDPOINT)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    /**
     * The service proxy is created once and reused by every upload call.
     */
    private static final FileUploadService uploadService = retrofit.create(FileUploadService.class);

    public static void upload(ArrayList<String> src,String fileName){
        // Exactly six slots: src must hold at most six paths, and slots past src.size() stay null;
        // with two paths, slots 2 through 5 are null.
        RequestBody[] fileRB=new RequestBody[6];
        if (src.size()>0){
            for (int i=0;i<src.size();i++){
                fileRB[i] = RequestBody.create(MediaType.parse("multipart/form-data"),new File(src.get(i)));
            }
        }
        // The first argument fills the part named description, not fileName, because this overload
        // is the one chosen.
        Call<String> call = uploadService.uploadImage(fileName,fileRB[0],fileRB[1],fileRB[2],fileRB[3],fileRB[4],fileRB[5]);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                Log.v("Upload",response.message());
                Log.v("Upload", "success");
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e("Upload", t.toString());
            }
        });
    }

    public interface FileUploadService {
        @Multipart
        @POST("/upload")
        Call<String> uploadImage(@Part("fileName") String fileName, @Part("file\"; filename=\"image.png\"") RequestBody image);

        @Multipart
        @POST("/upload")
        Call<String> uploadImage(@Part("description") String description, @Part("file\"; filename=\"image.png\"")
                RequestBody image,@Part("file\"; filename=\"image.png\"")
                                 RequestBody image2,@Part("file\"; filename=\"image.png\"")
                                 RequestBody image3,@Part("file\"; filename=\"image.png\"")
                                 RequestBody image4,@Part("file\"; filename=\"image.png\"")
                                 RequestBody image5,@Part("file\"; filename=\"image.png\"")
                                 RequestBody image6);
    }
}
