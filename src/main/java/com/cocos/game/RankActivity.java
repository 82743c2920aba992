/*
 * Bridges a TapTap leaderboard SDK to the Cocos game's JavaScript, reached through one shared
 * instance from getRankActivity. initRank must run first: it registers the leaderboard and share
 * listeners and stores the Activity that openStudyRank later uses. Each query or submit calls the
 * SDK asynchronously, and every result or failure is posted to the game thread. There it becomes a
 * call on window.RankSdk_Ctr with one single-quoted string argument built by jsEscape. Score data
 * is sent as a JSON string.
 */
package com.cocos.game;

import android.app.Activity;
import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard;
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardCallback;
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardResponseCallback;
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardShareCallback;
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection;
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest;
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse;
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse;
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse;
import com.taptap.sdk.leaderboard.data.response.common.Score;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RankActivity {
    /**
     * Leaderboard identifier used by every load, open and submit call in this class.
     */
    String leaderboardId="YOUR_LEADERBOARD_ID";
    /**
     * Set by initRank; openStudyRank reads it, so it is null until initRank has run.
     */
    private static Activity act;
    public  static RankActivity ins;
    private TapTapLeaderboardCallback registerRankCallBack;
    /**
     * Forwards only the numeric result code as a string to onLeaderboardResult; the message
     * argument is not passed to script.
     */
    private void registerLeaderboardCallback() {
         registerRankCallBack = new TapTapLeaderboardCallback() {
            @Override
            public void onLeaderboardResult(int resultCode, String message) {
                // Script evaluation is posted to the game thread through
                // CocosHelper.runOnGameThread rather than run inside the SDK callback.
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.RankSdk_Ctr.onLeaderboardResult('%s');", jsEscape(resultCode+"")));
                    }
                });
            }
        };
        // The listener is kept in a field so desCallBack can unregister this same instance.
        TapTapLeaderboard.registerLeaderboardCallback(registerRankCallBack);
    }

    /**
     * Lazily creates the shared instance on the first call and returns that same object on later
     * calls.
     */
    public static RankActivity getRankActivity(){
        if (ins==null){
            ins = new RankActivity();
        }
        return ins;
    }
   
    /**
     * Success reports the SDK's result string through the same onLeaderboardResult JS handler used
     * for leaderboard results; failure sends the Throwable's String.valueOf text to
     * onShareRankFail.
     */
    private void registerShareCallback(){
        TapTapLeaderboard.setShareCallback(new TapTapLeaderboardShareCallback() {
            //分享成功
            @Override
            public void onShareSuccess(String result) {
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.RankSdk_Ctr.onLeaderboardResult('%s');", jsEscape(result)));
                    }
                });
            }
            //分享失败
            @Override
            public void onShareFailed(Throwable throwable) {
                CocosHelper.runOnGameThread(new Runnable() {
                               @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.RankSdk_Ctr.onShareRankFail('%s');", jsEscape(throwable)));
                    }
                });
            }
        });
    }
    /**
     * Unregisters only the leaderboard listener stored by registerLeaderboardCallback; if initRank
     * never ran, the field is still null.
     */
    public void desCallBack(){
        TapTapLeaderboard.unregisterLeaderboardCallback(registerRankCallBack);
    }

    /**
     * Makes any value fit inside the single-quoted JS literal passed to evalString; the input is
     * converted with String.valueOf, so null becomes the text null. Example: it's "x" becomes
     * it\'s \"x\", and a newline becomes \n.
     */
    private static String jsEscape(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>') {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

/**
 * Loads the public collection and sends onRankCallBack an object keyed by list position. For
 * example, two scores give {"1":{...},"2":{...}}. The type argument is only copied into each
 * entry.
 */
public void getRankScore(float type){
    TapTapLeaderboard.loadLeaderboardScores(leaderboardId, LeaderboardCollection.PUBLIC, null, null, new TapTapLeaderboardResponseCallback<LeaderboardScoresResponse>() {
        @Override
        public void onSuccess(LeaderboardScoresResponse leaderboardScoresResponse) {
            JSONObject rankJson = new JSONObject();
            List<Score> scores = leaderboardScoresResponse.getScores();
            for (int i=0;i<scores.size();i++){
                Score score = scores.get(i);
                JSONObject itemJson = new JSONObject();
                // If a put throws, the error is printed and the partly filled item is still added
                // below.
                try {
                    itemJson.put("score",score.getScore());
                    itemJson.put("rank",score.getRank());
                    // Avatar URL is read through user and avatar objects with no null checks.
                    itemJson.put("avatar",score.getUser().getAvatar().getUrl());
                    itemJson.put("type",type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
               
                try {
                    // Keys are 1-based positions in the returned list, not the SDK's rank field.
                    rankJson.put(""+(i+1),itemJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    // The whole JSON text is escaped once, so its double quotes reach the script
                    // as \" inside the single-quoted argument.
                    CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.RankSdk_Ctr.onRankCallBack('%s');", jsEscape(rankJson.toString())));
                }
            });
            
        }

        @Override
        public void onFailure(int code, String message) {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.RankSdk_Ctr.onRankScoreFail('%s');", jsEscape(message + "")));
                }
            });
        }
    });
}
/**
 * Loads the current player's entry from the FRIENDS collection and sends one object with score,
 * rank, avatar and the caller's type to onRankUserCallBack. Failures send the SDK message to
 * onRankUserFail.
 */
public void getUserRandkScore(float type){
    TapTapLeaderboard.loadCurrentPlayerLeaderboardScore(leaderboardId,LeaderboardCollection.FRIENDS, null, new TapTapLeaderboardResponseCallback<UserScoreResponse>() {
        @Override
        public void onSuccess(UserScoreResponse userScoreResponse) {
            Score score = userScoreResponse.getCurrentUserScore();
            JSONObject itemJson = new JSONObject();
            try {
                itemJson.put("score",score.getScore());
                itemJson.put("rank",score.getRank());
                itemJson.put("avatar",score.getUser().getAvatar().getUrl());
                itemJson.put("type",type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.RankSdk_Ctr.onRankUserCallBack('%s');", jsEscape(itemJson.toString())));
                }
            });
        }

        @Override
        public void onFailure(int code, String message) {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.RankSdk_Ctr.onRankUserFail('%s');", jsEscape(message+"")));
                }
            });
        }
    });
 }   
    /**
     * Registers both listeners before storing the Activity used by openStudyRank.
     */
    public  void initRank(Activity activity){
        registerLeaderboardCallback();
        registerShareCallback();
        act = activity;
    }
    /**
     * Opens the SDK's built-in "public" view on the given Activity.
     */
    public  void openAllRank(Activity activity, float type){
        TapTapLeaderboard.openLeaderboard(activity,leaderboardId,"public");
    }
    /**
     * Opens the "friends" view on the Activity stored by initRank.
     */
    public  void openStudyRank(float type){
        TapTapLeaderboard.openLeaderboard(act,leaderboardId,"friends");
    }
  public  void setRankScore(float score, float type){
      Log.d("Leaderboard", "提交分数: " + score);
        // The float score is truncated to a long when cast, so 12.9 is submitted as 12.
        TapTapLeaderboard.submitScores(Arrays.asList( new SubmitScoresRequest.ScoreItem(leaderboardId, (long)score)),new TapTapLeaderboardResponseCallback<SubmitScoresResponse>() {
            @Override
            public void onSuccess(SubmitScoresResponse submitScoresResponse) {
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        // The response object is sent as its String.valueOf text.
                        CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.RankSdk_Ctr.onSetRankScoreSuccess('%s');", jsEscape(submitScoresResponse)));
                    }
                });
             }
            @Override
            public void onFailure(int code, String message) {
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failure text is the literal word message followed directly by the
                        // SDK message, e.g. a message of timeout is sent as messagetimeout.
                        CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.RankSdk_Ctr.onSetRankScoreFail('%s');",  jsEscape("message" +message)));
                    }
                });    
            }
        });
    }
}
