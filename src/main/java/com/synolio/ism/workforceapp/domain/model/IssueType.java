/*
 * Describes one issue type with its id, codes, help text, country, item and two flags telling
 * whether media and comments are mandatory. Every field has a setter. equals and hashCode both use
 * all eight fields, so two instances match only when each value matches. Because they use the same
 * fields, equal objects always get equal hash codes.
 */
package com.synolio.ism.workforceapp.domain.model;

/**
 * A class representing a type for an issue.
 */
public class IssueType {

    private long id;
    private String type;
    private String description;
    private String commentsHelp;
    private String countryCode;
    private boolean mandatoryMedia;
    private boolean mandatoryComments;
    private String item;


    public IssueType(long id, String type, String description, String commentsHelp, String countryCode, boolean mandatoryMedia, boolean mandatoryComments, String item) {
        this.id = id;
        this.type = type;
        this.description = description;
        this.commentsHelp = commentsHelp;
        this.countryCode = countryCode;
        this.mandatoryMedia = mandatoryMedia;
        this.mandatoryComments = mandatoryComments;
        this.item = item;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCommentsHelp() {
        return commentsHelp;
    }

    public void setCommentsHelp(String commentsHelp) {
        this.commentsHelp = commentsHelp;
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

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    /**
     * Strings are compared null-safely: two nulls count as equal, and null against a value counts
     * as different. Changing any field through a setter changes the result, so an instance used as
     * a hash key or kept in a hash set should not be modified.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IssueType issueType = (IssueType) o;

        if (id != issueType.id) return false;
        if (mandatoryMedia != issueType.mandatoryMedia) return false;
        if (mandatoryComments != issueType.mandatoryComments) return false;
        if (type != null ? !type.equals(issueType.type) : issueType.type != null) return false;
        if (description != null ? !description.equals(issueType.description) : issueType.description != null)
            return false;
        if (commentsHelp != null ? !commentsHelp.equals(issueType.commentsHelp) : issueType.commentsHelp != null)
            return false;
        if (countryCode != null ? !countryCode.equals(issueType.countryCode) : issueType.countryCode != null)
            return false;
        return item != null ? item.equals(issueType.item) : issueType.item == null;

    }

    @Override
    public int hashCode() {
        // The long id is folded into an int by XOR of its high and low 32 bits. For id 7 this
        // gives 7, and for id 4294967297 the halves 1 and 1 cancel out to 0.
        int result = (int) (id ^ (id >>> 32));
        // Each later field is mixed in as 31 times the running result plus that field's hash, with
        // 0 for a null string.
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (commentsHelp != null ? commentsHelp.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        // The booleans add 1 for true and 0 for false.
        result = 31 * result + (mandatoryMedia ? 1 : 0);
        result = 31 * result + (mandatoryComments ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Unlike the other strings, item is printed without surrounding quotes.
        return "IssueType{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", description='" + description + '\'' +
                ", commentsHelp='" + commentsHelp + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", mandatoryMedia=" + mandatoryMedia +
                ", mandatoryComments=" + mandatoryComments +
                ", item=" + item +
                '}';
    }
}
