package source;

import model.UserSource;

public interface MemberSource extends UserSource {
}
