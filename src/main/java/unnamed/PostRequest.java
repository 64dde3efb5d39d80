package unnamed;

/**
 * A POST call: the JSON body when one is set, else the parameters as a form.
 */
public class PostRequest extends ApiRequest2<PostRequest> {

    PostRequest(String url) {
        super(url, "POST");
    }
}
