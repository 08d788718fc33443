package com.facebook.android;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's asynchronous Graph API runner: with a valid session a request
 * is kept in a local in-memory feed and answered with the stored post as JSON; without one the
 * listener gets a FacebookError. Each request is answered on a worker thread.
 */
public class AsyncFacebookRunner {
	private static final List<JSONObject> feed = new ArrayList<JSONObject>();

	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public interface RequestListener {
		void onComplete(String response, Object state);

		void onFacebookError(FacebookError e, Object state);
	}

	/** Stores the parameters as a post on the given edge ("feed") of the path (null: the user). */
	public void request(final String graphPath, final Bundle parameters, final String edge,
			final RequestListener listener, final Object state) {
		new Thread() {
			@Override
			public void run() {
				if (!facebook.isSessionValid()) {
					listener.onFacebookError(new FacebookError("no valid session"), state);
					return;
				}
				try {
					JSONObject post = new JSONObject();
					for (String key : parameters.keySet()) {
						post.put(key, parameters.get(key));
					}
					synchronized (feed) {
						feed.add(post);
						post.put("id", (graphPath == null ? "me" : graphPath) + "/" + edge + "/" + feed.size());
					}
					listener.onComplete(post.toString(), state);
				} catch (JSONException e) {
					listener.onFacebookError(new FacebookError(e.getMessage()), state);
				}
			}
		}.start();
	}
}
