/*
 * Builds the paths of one shared text model file and one voice-specific speech model file inside a
 * fixed directory under the app's files path, and creates that directory on construction.
 */
package app.tts;

import com.garsatra.books.DDApplication;

import java.io.File;

public class OfflineResource {

    public static final String resourceDir = DDApplication.filesDirPath + File.separator + "readOfflineRes";

    public String textModelFile;
    public String speechModelFile;

    public OfflineResource(String voiceName) {
        File dir = new File(resourceDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        selectVoice(voiceName);
    }

    /**
     * Only sets the two path fields and does not check that the files exist; it can be called
     * again to re-point both paths.
     */
    public void selectVoice(String voice) {
        String textModel = "bd_etts_text.dat";

        String speechModel;
        if ("TYPE_MALE".equals(voice)) {
            speechModel = "bd_etts_common_speech_m15_mand_eng_high_am-mix_v3.0.0_20170505.dat";
        } else if ("TYPE_FEMALE".equals(voice)) {
            speechModel = "bd_etts_common_speech_f7_mand_eng_high_am-mix_v3.0.0_20170512.dat";
        } else if ("TYPE_DUXY".equals(voice)) {
            speechModel = "bd_etts_common_speech_yyjw_mand_eng_high_am-mix_v3.0.0_20170512.dat";
        } else if ("TYPE_DUYY".equals(voice)) {
            speechModel = "bd_etts_common_speech_as_mand_eng_high_am_v3.0.0_20170516.dat";
        } else {
            // Any other voice name, including null, points the speech path at the text model file,
            // so both paths end up equal.
            speechModel = textModel;
        }

        textModelFile = resourceDir + File.separator + textModel;
        speechModelFile = resourceDir + File.separator + speechModel;
    }
}
