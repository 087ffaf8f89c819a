/*
 * Keeps one process-wide set of cloud bridge credentials and an event list in static fields.
 * initCredentials replaces both together, so each call also drops any events held before it. The
 * getters on INSTANCE read those same statics and throw Kotlin's uninitialized-property exception
 * until initCredentials has run once. The nested credentials class is a value holder compared
 * field by field.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import sdk.EventType;
import sdk.Sdk;

import kotlin.collections.SetsKt;

import logging.Logging;

public final class CloudBridgeSession {
    public static final CloudBridgeSession INSTANCE = new CloudBridgeSession();
    public static CloudBridgeCredentials credentials;
    public static int requestCount;
    public static final HashSet<Integer> retryCodes = SetsKt.hashSetOf(503, 504, 429);
    public static final HashSet<Integer> successCodes = SetsKt.hashSetOf(200, 202);
    /**
     * Null until initCredentials assigns a fresh empty ArrayList, which is why
     * getTransformedEvents checks it before returning.
     */
    public static List<Map<String, Object>> transformedEvents;

    public static final class CloudBridgeCredentials {
        public final String accessKey;
        public final String cloudBridgeURL;
        public final String datasetID;

        public CloudBridgeCredentials(String datasetID, String cloudBridgeURL, String accessKey) {
            // Only the URL is null-checked; datasetID and accessKey may be null, and equals,
            // hashCode and toString all tolerate that.
            Intrinsics.checkNotNullParameter(cloudBridgeURL, "cloudBridgeURL");
            this.datasetID = datasetID;
            this.cloudBridgeURL = cloudBridgeURL;
            this.accessKey = accessKey;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CloudBridgeCredentials)) {
                return false;
            }
            CloudBridgeCredentials cloudBridgeCredentials = (CloudBridgeCredentials) obj;
            return Intrinsics.areEqual(this.datasetID, cloudBridgeCredentials.datasetID) && Intrinsics.areEqual(this.cloudBridgeURL, cloudBridgeCredentials.cloudBridgeURL) && Intrinsics.areEqual(this.accessKey, cloudBridgeCredentials.accessKey);
        }

        @Override
        public final int hashCode() {
            // Computes (datasetID*31 + URL)*31 + accessKey from the field hashes, with a null
            // field hashing to 0. For example, hashes 1, 2 and 3 give (31+2)*31+3 = 1026. Because
            // it uses the same three fields as equals, equal credentials get equal hashes.
            return Objects.hashCode(this.accessKey) + (Objects.hashCode(this.datasetID) * 31 + this.cloudBridgeURL.hashCode()) * 31;
        }

        @Override
        public final String toString() {
            return new StringBuilder("CloudBridgeCredentials(datasetID=").append(this.datasetID).append(", cloudBridgeURL=").append(this.cloudBridgeURL).append(", accessKey=").append(this.accessKey).append(')').toString();
        }
    }

    public static final void initCredentials(String datasetID, String url, String accessKey) {
        Intrinsics.checkNotNullParameter(url, "url");
        Logging.Level level = Logging.INSTANCE;
        EventType eventType = EventType.APP_EVENTS;
        Sdk sdk = Sdk.INSTANCE;
        Sdk.setLoggingBehavior(eventType);
        CloudBridgeCredentials cloudBridgeCredentials = new CloudBridgeCredentials(datasetID, url, accessKey);
        credentials = cloudBridgeCredentials;
        // A new empty list replaces any earlier one, so events gathered before a re-init are no
        // longer reachable from here.
        transformedEvents = new ArrayList();
    }

    public final CloudBridgeCredentials getCredentials() {
        CloudBridgeCredentials cloudBridgeCredentials = credentials;
        if (cloudBridgeCredentials != null) {
            return cloudBridgeCredentials;
        }
        // This call throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("credentials");
        return null;
    }

    public final List<Map<String, Object>> getTransformedEvents() {
        List<Map<String, Object>> list = transformedEvents;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("transformedEvents");
        return null;
    }
}
