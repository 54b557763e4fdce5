/*
 * Mutable holder for one notification's content: title, description, foreground color, container
 * id, and a positive and a negative command. A zero color or container id, or a null command,
 * means unset, and the isValid methods report which values a notifier can use. Both strings
 * default to "" rather than null.
 */
package edu.upc.dama.presentation.notifications.model;

import edu.upc.dama.presentation.actions.interfaces.IActionCommand;
import edu.upc.dama.presentation.notifications.interfaces.INotificationData;

public class NotificationData implements INotificationData {

    protected String title = "";
    protected String descrip = "";
    protected int foreColor = 0;
    protected int containerId = 0;
    protected IActionCommand cmd;
    protected IActionCommand negCmd;

    public NotificationData() {
        title = "";
        descrip = "";
        foreColor = 0;
        cmd = null;
        containerId = 0;
        negCmd = null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public int getForeColor() {
        return foreColor;
    }

    public void setForeColor(int foreColor) {
        this.foreColor = foreColor;
    }

    public IActionCommand getCmd() {
        return cmd;
    }

    public void setCmd(IActionCommand cmd) {
        this.cmd = cmd;
    }

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    /**
     * Zero is the unset value, so a container id of 0 always reports invalid.
     */
    public boolean isValidContainerID() {
        return containerId != 0;
    }


    /**
     * A color of 0 counts as unset, so a fully transparent black (int 0) can't be told apart from
     * no color.
     */
    public boolean isValidForeColor() {
        return foreColor != 0;
    }

    public boolean isValidCmd() {
        return validCmd(cmd);
    }

    public boolean isValidNegCmd() {
        return validCmd(negCmd);
    }

    public IActionCommand getNegCmd() {
        return negCmd;
    }

    public void setNegCmd(IActionCommand negCmd) {
        this.negCmd = negCmd;
    }

    /**
     * Only null counts as invalid. Both isValidCmd and isValidNegCmd share this check.
     */
    private boolean validCmd(IActionCommand cmd) {
        return cmd != null;
    }



    /**
     * Performs no checks and returns true for any content, including an empty title.
     */
    public boolean validate() {
        return true;
    }

}
