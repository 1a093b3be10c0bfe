package chat.session.state;

import common.util.state.LifecycleState;

/**
 * Only SessionCreated and EnteredChatQueue carry a code (10000); every other state has a null
 * code.
 */
public enum ChatSessionState implements LifecycleState {

    ServerSwitchChecked(),

    // Chat Session data has initialized 
    SessionInitialized(),

    // Chat Session was created
    SessionCreated(10000),

    // Chat Session was added to the queue
    EnteredChatQueue(10000),

    // Agent has joined in the chat conversation
    AgentJoined(),

    ChatEnding(),

    // Chat Session deleted
    SessionDeleted();

    private Integer code;

    private ChatSessionState()
    {

    }

    private ChatSessionState(int code)
    {
        this.code = code;
    }

    /**
     * Returns null for states built with the no-argument constructor.
     */
    @Override
    public Integer getValue() {
        return code;
    }

}
