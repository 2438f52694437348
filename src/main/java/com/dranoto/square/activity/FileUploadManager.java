/*
 * Sends up to six local image files to a server in one multipart POST, using a Retrofit client
 * built once when the class loads. upload turns each path into a request body, places the bodies
 * into the six file slots of the interface method, and queues the call so it runs off the caller's
 * thread. The outcome is only written to the log; nothing is returned or reported back to the
 * caller.
 */
package com.dranoto.square.activity;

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

public class FileUploadManager {

    private static final String ENDPOINT = "http://192.168.1.122:8080";

    public interface FileUploadService {
        /**
         * Each file part name closes the name quote and appends a filename attribute, so the
         * server sees a file part named image.png.
         */
        @Multipart
        @POST("/upload")
        Call<String> uploadImage(@Part("fileName") String description,
                                 @Part("file\"; filename=\"image.png\"") RequestBody file);

        /**
         * Six file parameters share one part name, so the server receives repeated parts all
         * called file with the same filename.
         */
        @Multipart
        @POST("/upload")
        Call<String> uploadImage(@Part("description") String description,
                                 @Part("file\"; filename=\"image.png\"") RequestBody file,
                                 @Part("file\"; filename=\"image.png\"") RequestBody file2,
                                 @Part("file\"; filename=\"image.png\"") RequestBody file3,
                                 @Part("file\"; filename=\"image.png\"") RequestBody file4,
                                 @Part("file\"; filename=\"image.png\"") RequestBody file5,
                                 @Part("file\"; filename=\"image.png\"") RequestBody file6);
    }

    /**
     * Created once at class load and shared by every upload call, with Gson used to convert the
     * response body into the String result.
     */
    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ENDPOINT)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    private static final FileUploadService fileUploadService =
            retrofit.create(FileUploadService.class);

    public static void upload(ArrayList<String> paths, String fileName) {
        //创建 RequestBody
        RequestBody file[] = new RequestBody[6];

        //创建上传文件，若有多个文件，也是创建多个
        if (paths.size() > 0) {
            // Bodies fill slots from index 0 upward; with two paths, slots 0 and 1 hold files and
            // slots 2 to 5 stay null.
            for (int i = 0; i < paths.size(); i++) {
                file[i] = RequestBody.create(MediaType.parse("multipart/form-data"), new File(paths.get(i)));
            }
        }

        //提交到服务器
        Call<String> call = fileUploadService.uploadImage(fileName, file[0], file[1], file[2], file[3], file[4], file[5]);
        // Runs the request asynchronously, so upload returns before the server answers.
        call.enqueue
                (
                        new Callback<String>() {
                            @Override
                            public void onResponse(Response<String> response, Retrofit retrofit) {
                                Log.v("Upload", response.message());
                                Log.v("Upload", "success");
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                Log.e("Upload", t.toString());
                            }
                        }
                );
    }

}
