/*
 * Gson request model for adding a complaint, holding the agent code, comment text and creation
 * date, all nullable.
 */
package com.belleto.dealersalesapp.Model.complain_model

import com.google.gson.annotations.SerializedName

data class AddComplainDataClass (

    @SerializedName("AgentCode")
    var agentCode: String? = null,

    @SerializedName("Comments")
    var comments: String? = null,

    @SerializedName("CreateDate")
    var createDate: String? = null


)
