/*
 * Turns a click on a tag link into a call of the handler with the tag name. It takes the full
 * match text from the stored MatcherMatchResult's matcher when clicked, skips the leading marker
 * characters and passes on the rest. The two branches run the same scan and differ only in the
 * marker they skip.
 */
package dev.bg.pelrevel.ui.components;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatcherMatchResult;

/**
 * Click listener for a link found by a regex match. classId 0 handles mentions and any other value
 * handles hashtags. The handler receives the match text without its leading markers.
 */
public final /* synthetic */ class ParsedContentTagListener implements LinkInteractionListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function1 f$0;
    public final /* synthetic */ MatcherMatchResult f$1;

    public /* synthetic */ ParsedContentTagListener(Function1 handler, MatcherMatchResult match, int classId) {
        this.$r8$classId = classId;
        this.f$0 = handler;
        this.f$1 = match;
    }

    @Override // androidx.compose.ui.text.LinkInteractionListener
    public final void onClick(LinkAnnotation linkAnnotation) {
        int i;
        switch (this.$r8$classId) {
            case 0:
                // Strip the leading '@' characters from the matched mention
                String value = this.f$1.matcher.group();
                // Only leading markers are removed: "@@name" gives "name", and "@a@b" gives "a@b".
                int length = value.length();
                // i counts the leading markers. The first index that is not a marker becomes the
                // start of the substring.
                i = 0;
                while (true) {
                    if (i < length) {
                        if (value.charAt(i) != '@') {
                            value = value.substring(i);
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        // A match made only of markers, or an empty match, yields "" instead of
                        // reaching substring.
                        value = "";
                        break;
                    }
                }
                // The handler is called even when the result is empty, so a bare "@" gives "".
                this.f$0.invoke(value);
                return;
            default:
                // Strip the leading '#' characters from the matched hashtag
                String value2 = this.f$1.matcher.group();
                int length2 = value2.length();
                i = 0;
                while (true) {
                    // The same scan as the mention branch. For example, "##tag" gives "tag" and
                    // "#a#b" gives "a#b".
                    if (i < length2) {
                        if (value2.charAt(i) != '#') {
                            value2 = value2.substring(i);
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        value2 = "";
                        break;
                    }
                }
                // As with mentions, a match made only of "#" characters reaches the handler as "".
                this.f$0.invoke(value2);
                return;
        }
    }
}
