/*
 * Fills a CommentFragment's fields: the FabMenuFragment injector first handles the inherited
 * fields, then opinionService comes from the OpinionApi provider and sessionManager from the
 * UserSession provider. The constructor keeps the three sources, and each injectMembers call asks
 * both providers again.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.OpinionApi;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class CommentFragmentInjector implements MembersInjector<CommentFragment> {
  private final MembersInjector<FabMenuFragment> superInjector;
  private final Provider<OpinionApi> commentApi;
  private final Provider<UserSession> commentSession;

  public CommentFragmentInjector(MembersInjector<FabMenuFragment> superInjector,
      Provider<OpinionApi> commentApi, Provider<UserSession> commentSession) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert commentApi != null;
    this.commentApi = commentApi;
    assert commentSession != null;
    this.commentSession = commentSession;
  }

  @Override
  public void injectMembers(CommentFragment instance) {
    if (instance == null) {
      // A null instance stops here with a NullPointerException, so neither provider is queried.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's fields are filled first, then the two subclass fields in a fixed order:
    // opinionService, then sessionManager.
    superInjector.injectMembers(instance);
    instance.opinionService = commentApi.get();
    instance.sessionManager = commentSession.get();
  }

  public static MembersInjector<CommentFragment> create(
      MembersInjector<FabMenuFragment> superInjector, Provider<OpinionApi> commentApi,
      Provider<UserSession> commentSession) {
    return new CommentFragmentInjector(superInjector, commentApi, commentSession);
  }
}
