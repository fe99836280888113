/*
 * Carries an event as a pair of a TYPE_MODEL kind and an untyped payload, both replaceable through
 * setters after construction. Because the payload is a plain Object, a receiver has to check
 * getType first to know which cast to apply.
 */
package garvidor.companyapp.training.BaseModel;

public class EventModel {
    private TYPE_MODEL type;
    /**
     * Payload for the event; it may be null, and its runtime class is whatever the sender chose
     * for this kind.
     */
    private Object object;

    public EventModel(TYPE_MODEL type, Object object) {
        this.type = type;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public TYPE_MODEL getType() {
        return type;
    }

    public void setType(TYPE_MODEL type) {
        this.type = type;
    }

    public enum TYPE_MODEL {
        get_info_from_service,
        intent_camera,
        update_support_screen,
        finish_Act_List_hashtag,
        finish_Act_UploadMessage,
        finish_Act_SelectType,
        finish_Act_AddComment,
        finish_Act_Forum_Create,
        finish_Act_CommentProduct,
        finish_Act_Training_Single,
        finish_Act_Training_Single_Percent,
        finish_Act_PlayFilePro,
        finish_Act_PlayFile,
        finish_WebinarSingleActivity,
        finish_Act_Course_Single_New,
        finish_Act_ShopProductSingle,
        finish_Act_List_All_Shop,
        finish_Act_OrderList,
        finish_Act_ListDownload,
        finish_Dialog_SelectType
    }
}
