/*
 * Gson model for the server's reply after adding a complaint: success flag, message, data string,
 * primary key and token number.
 */
package com.belleto.dealersalesapp.Model.complain_model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddComplainResponseDataClass (

    @SerializedName("data")
    var  data: String?=null,

    @SerializedName("isSuccess")
    var  isSuccess: Boolean?=false,

    @SerializedName("msg")
    var  msg: String?=null,

    @SerializedName("pk")
    var  pk: Int?=null,

    @SerializedName("TokenNo")
    var  tokenNo:String?=null,

)
