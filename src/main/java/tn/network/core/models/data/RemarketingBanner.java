package tn.network.core.models.data;

/**
 * A remarketing banner offered by the server. The app only hands it on (to listeners and the
 * remarketing dialog) and reads none of its content.
 */
public class RemarketingBanner {
}
