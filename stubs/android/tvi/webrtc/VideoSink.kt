// Stand-in for WebRTC's VideoSink (the real one receives decoded frames from native WebRTC): here it
// only marks something a video track can render into; no frames are produced.
package tvi.webrtc

interface VideoSink
