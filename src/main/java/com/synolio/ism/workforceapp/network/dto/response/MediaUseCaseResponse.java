package com.synolio.ism.workforceapp.network.dto.response;

/**
 * Outcome of a photo upload: on success the description is the name or url the server returned,
 * on error the error message.
 */
public class MediaUseCaseResponse {

    private boolean error;
    private String description;

    public MediaUseCaseResponse(boolean error, String description) {
        this.error = error;
        this.description = description;
    }

    public boolean isError() {
        return error;
    }

    public String getDescription() {
        return description;
    }
}
