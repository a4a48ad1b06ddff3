// Stand-in for JPush's JPushMessage (not served by any registry): the result of a tag or alias
// operation, handed to JPushMessageReceiver.
package cn.jpush.android.api;

public class JPushMessage {
    private String alias;
    private int sequence;
    /**
     * Never set in this stub, so it stays 0, JPush's success code.
     */
    private int errorCode;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
