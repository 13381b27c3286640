/*
 * Response of getPostDetail: the post in detail.
 */
package com.employee.app.models.PortfolioApp.postDetail;

public class PostDetailResponse {
    private PostDetailData data;

    public PostDetailData getData() {
        return data;
    }
}
