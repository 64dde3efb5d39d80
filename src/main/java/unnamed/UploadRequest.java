package unnamed;

import java.io.File;

/**
 * Uploads one file as multipart/form-data (part "file") with the parameters as form fields.
 */
public class UploadRequest extends ApiRequest2<UploadRequest> {
    private String filePath;
    private String fileName;

    UploadRequest(String url) {
        super(url, "POST");
    }

    /**
     * The folder the file is in.
     */
    public UploadRequest setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public UploadRequest setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    File getFile() {
        return new File(filePath, fileName);
    }

    public RequestHandle execute(HttpCallback<String> callback) {
        return HttpClient.getInstance().upload(this, callback);
    }
}
