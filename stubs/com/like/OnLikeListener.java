/* Stand-in for LikeButton's OnLikeListener: told when the user likes or unlikes. */
package com.like;

public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
