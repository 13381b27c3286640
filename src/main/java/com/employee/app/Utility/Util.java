/*
 * Builds the AWS S3 TransferUtility used for portfolio and appointment images. Its S3 endpoint is
 * the app's one configured server (ServiceGenerator.BASE_URL) with path-style bucket addressing,
 * so buckets and keys are served by that server; requests are unsigned.
 */
package com.employee.app.Utility;

import android.content.Context;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.employee.app.retrofit.ServiceGenerator;

public class Util {

    public static TransferUtility getTransferUtility(Context context) {
        AmazonS3Client s3Client = new AmazonS3Client(new AnonymousAWSCredentials(), Region.getRegion(Regions.US_EAST_1));
        String endpoint = ServiceGenerator.BASE_URL;
        if (endpoint.endsWith("/")) {
            endpoint = endpoint.substring(0, endpoint.length() - 1);
        }
        s3Client.setEndpoint(endpoint);
        s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        return TransferUtility.builder()
                .context(context.getApplicationContext())
                .s3Client(s3Client)
                .build();
    }
}
