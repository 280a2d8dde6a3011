/*
 * Gson model for one entry in the complaint list. It has the same fields as the add-complaint
 * request, plus a comment id and a creation time, all nullable.
 */
package com.belleto.dealersalesapp.Model.complain_model.complai_list_model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ComplainListResponseDataClassItem(

    @SerializedName("AgentCode")
    var agentCode: String? = null,

    @SerializedName("CommentId")
    var commentId: Int? = null,

    @SerializedName("Comments")
    var comments: String? = null,

    @SerializedName("CreateDate")
    var createDate: String? = null,

    @SerializedName("CreateTime")
    var createTime: String? = null

)
