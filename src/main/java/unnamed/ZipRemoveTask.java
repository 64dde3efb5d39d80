/*
 * Runs a zip task over the files found under a given file or directory, and gives the same kind of
 * file list to both the work estimate and the execution. RemoveParams carries the source file and
 * the target ZipFile. The include-root-folder flag on that ZipFile decides whether the source
 * itself joins the list and which path becomes the root folder path. executeTask sets that root
 * path on the zip file before passing the files to processFiles.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ZipRemoveTask extends AbstractZipTask<ZipRemoveTask.RemoveParams> {

    public ZipRemoveTask(ZipModel zipModel, char[] password, ZipCharset charset, TaskFactory.TaskConfig taskConfig) {
        super(zipModel, password, charset, taskConfig);
    }

    public static class RemoveParams extends TaskParams {

        private final File file;
        private final ZipFile zipFile;

        public RemoveParams(File file, ZipFile zipFile, ZipParameters zipParameters) {
            super(zipParameters);
            this.file = file;
            this.zipFile = zipFile;
        }

        public static ZipFile getZipFile(RemoveParams removeParams) {
            return removeParams.zipFile;
        }

        public static File getFile(RemoveParams removeParams) {
            return removeParams.file;
        }

    }

    @Override
    public long calculateTotalWork(RemoveParams removeParams) throws ZipException {
        List<File> files = collectFiles(removeParams);

        if (RemoveParams.getZipFile(removeParams).isIncludeRootFolder()) {
            files.add(RemoveParams.getFile(removeParams));
        }

        return calculateWork(files, RemoveParams.getZipFile(removeParams));
    }

    @Override
    public void executeTask(RemoveParams removeParams, ProgressMonitor progressMonitor) throws IOException {
        List<File> files = collectFiles(removeParams);

        setCanonicalPath(removeParams);
        processFiles(files, progressMonitor, RemoveParams.getZipFile(removeParams), removeParams.parameters);
    }

    /**
     * With the root folder included, the root is the parent of the canonical source, so
     * /data/a/dir gives /data/a, and a source with no parent uses its own canonical path.
     * Otherwise the canonical source path itself is the root.
     */
    private void setCanonicalPath(RemoveParams removeParams) throws IOException {
        File file = RemoveParams.getFile(removeParams);
        String updatedFile = RemoveParams.getZipFile(removeParams).isIncludeRootFolder()
                ? file.getCanonicalFile().getParentFile() == null ? file.getCanonicalPath()
                : file.getCanonicalFile().getParentFile().getCanonicalPath()
                : file.getCanonicalPath();
        RemoveParams.getZipFile(removeParams).setRootFolderPath(updatedFile);
    }

    /**
     * FileUtils supplies the listing for the source and zip file. The source itself is appended
     * only when the root folder is included.
     */
    private List<File> collectFiles(RemoveParams removeParams) throws ZipException {
        List<File> allFileList = FileUtils.getFilesInDirectory(RemoveParams.getFile(removeParams), RemoveParams.getZipFile(removeParams));
        if (RemoveParams.getZipFile(removeParams).isIncludeRootFolder()) {
            allFileList.add(RemoveParams.getFile(removeParams));
        }
        return allFileList;
    }

}
