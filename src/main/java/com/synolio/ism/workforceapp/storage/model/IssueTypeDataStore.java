/*
 * Holds one issue type record as a DBFlow BaseModel, with plain getters and setters over its
 * fields. toJSON exports only id, type, typeDescription and item, while toString prints every
 * field.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import org.json.JSONObject;

/**
 * This class is used to store issue types
 */
public class IssueTypeDataStore extends BaseModel {
    /**
     * 24 hours times 60 minutes times 60 seconds times 1000 milliseconds gives 86,400,000 ms, one
     * day; the product is computed in int and fits well below its limit before widening to long.
     */
    public static final long MAX_DATA_LIVE_TIME_IN_MILLIS = 24*60*60*1000;

    public static final String NAME = "ISSUE_TYPE";

    /**
     * Boxed, so it can be null until it is set; toJSON then leaves the id key out.
     */
    private Long id;

    private String type;
    private String typeDescription;  // the detailed description of the type
    private String commentsHelp;     // the hint when entering comments
    private String countryId;
    private boolean mandatoryMedia;          // if media is mandatory when reporting the issue, default false
    private boolean mandatoryComments;       // if comments are mandatory when reporting the issue, default false
    private String item;

    public IssueTypeDataStore() {
    }

    /**
     * Copies each argument as given with no checks, so a null id or null strings are stored as
     * they are.
     */
    public IssueTypeDataStore(Long id, String type, String typeDescription, String commentsHelp, String countryId, boolean mandatoryMedia, boolean mandatoryComments, String item) {
        this.id = id;
        this.type = type;
        this.typeDescription = typeDescription;
        this.commentsHelp = commentsHelp;
        this.countryId = countryId;
        this.mandatoryMedia = mandatoryMedia;
        this.mandatoryComments = mandatoryComments;
        this.item = item;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public void setTypeDescription(String typeDescription) {
        this.typeDescription = typeDescription;
    }

    public String getCommentsHelp() {
        return commentsHelp;
    }

    public void setCommentsHelp(String commentsHelp) {
        this.commentsHelp = commentsHelp;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public boolean isMandatoryMedia() {
        return mandatoryMedia;
    }

    public void setMandatoryMedia(boolean mandatoryMedia) {
        this.mandatoryMedia = mandatoryMedia;
    }

    public boolean isMandatoryComments() {
        return mandatoryComments;
    }

    public void setMandatoryComments(boolean mandatoryComments) {
        this.mandatoryComments = mandatoryComments;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    /**
     * Converts this issue type to a JSON object
     * @return the JSON object, or null if it could not be built
     */
    public JSONObject toJSON(){
        JSONObject jsonObject=new JSONObject();

        try {
            jsonObject.put("id",id);
            jsonObject.put("type",type);
            jsonObject.put("typeDescription",typeDescription);
            jsonObject.put("item",item);
        }catch (Exception ex)
        {
            jsonObject=null;
        }

        return jsonObject;
    }

    @Override
    public String toString() {
        // Unlike toJSON, this includes every field; a null string prints as the word null inside
        // the quotes, for example type='null'.
        return "IssueTypeDataStore{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", typeDescription='" + typeDescription + '\'' +
                ", commentsHelp='" + commentsHelp + '\'' +
                ", countryId='" + countryId + '\'' +
                ", mandatoryMedia=" + mandatoryMedia +
                ", mandatoryComments=" + mandatoryComments +
                ", item='" + item + '\'' +
                '}';
    }
}
