/*
 * Receives a document's content as a single string read from the JSON key Bytes.
 */
package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentResponse {

    /**
     * Expose has effect only if the Gson instance is set to skip fields without it.
     */
    @SerializedName("Bytes")
    @Expose
    private String bytes;

    public String getBytes() {
        return bytes;
    }

    public void setBytes(String bytes) {
        this.bytes = bytes;
    }
}
